package app.tasks;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

public class ScriptState {

    public static boolean isActive() {
        return Realm.isInside();
    }

    public static NPC getAnchor() {
        return NPCs.getNearest(PrayerSwitcher.WHISPERER_NAME);
    }
}
