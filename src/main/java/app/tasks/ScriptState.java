/*
 * Static lookups: the active check defers to Realm.isInside, and the anchor is the nearest NPC
 * named The Whisperer, or null.
 */
package app.tasks;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

public class ScriptState {

    private static final String WHISPERER_NAME = "The Whisperer";

    public static boolean isActive() {
        return Realm.isInside();
    }

    public static NPC getAnchor() {
        return NPCs.getNearest(WHISPERER_NAME);
    }
}
