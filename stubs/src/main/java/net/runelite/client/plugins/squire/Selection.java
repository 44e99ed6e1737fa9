// Stand-in for the framework's selection setting: the value chosen from a list, such as a bank loadout.
package net.runelite.client.plugins.squire;

public class Selection {
    private final Object value;

    public Selection(Object value) {
        this.value = value;
    }

    /** The chosen value, or null where none of that type is chosen. */
    public <T> T selected(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
