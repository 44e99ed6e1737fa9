/*
 * Drinks a stamina potion when run energy is below 40 and the stamina varbit reads zero. It picks
 * the first inventory item whose name contains Stamina potion, so a potion with any dose count
 * matches.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking stamina potion")
public class DrinkStaminaTask extends SquireTask {

    private static final int MIN_RUN_ENERGY = 40;

    private static final int STAMINA_VARBIT = 25;

    private static final String STAMINA_POTION = "Stamina potion";

    private static final String DRINK_ACTION = "Drink";

    @Override
    public boolean run() {
        // Energy 39 with varbit 0 goes on to drink, while energy 40, or any nonzero varbit,
        // returns false.
        if (Movement.getRunEnergy() >= MIN_RUN_ENERGY || Vars.getBit(STAMINA_VARBIT) != 0) {
            return false;
        }
        final Item potion = Inventory.getFirst(item -> item.getName().contains(STAMINA_POTION));
        if (potion == null) {
            return false;
        }
        potion.interact(DRINK_ACTION);
        return true;
    }
}
