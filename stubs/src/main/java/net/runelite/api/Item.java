// Stand-in for the client API's Item: an item in the inventory, the equipment or the bank.
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;
import lombok.Getter;
import net.unethicalite.client.Static;

@Getter
public class Item {
    private final int id;
    private final String name;
    private final String[] actions;

    public Item(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = actions;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(Arrays.asList(actions)::contains);
    }

    public void interact(String... actions) {
        Static.getClient().actionQueue.add(name + ": " + String.join("/", actions));
    }

    /** Asks for the first of the item's actions that the filter takes, null where none is. */
    public void interact(Predicate<String> filter) {
        interact(Arrays.stream(actions).filter(filter).findFirst().orElse(null));
    }
}
