/*
 * Eats the first inventory item offering Eat once current hitpoints fall below half the base
 * level.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food", priority = 60, blocking = true)
public class EatFoodTask extends SquireTask {

    private static final String EAT_ACTION = "Eat";

    @Override
    public boolean run() {
        // Doubling avoids integer division: with base 99, boosted 50 gives 100 >= 99 and skips,
        // while 49 gives 98 and eats.
        if (Skills.getBoostedLevel(Skill.HITPOINTS) * 2 >= Skills.getLevel(Skill.HITPOINTS)) {
            return false;
        }
        final Item food = Inventory.getFirst(item -> item.hasAction(EAT_ACTION));
        if (food == null) {
            return false;
        }
        food.interact(EAT_ACTION);
        return true;
    }
}
