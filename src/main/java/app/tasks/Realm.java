package app.tasks;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

public class Realm {

    private static final int SHADOW_REALM_WHISPERER_ID = 12205;

    /**
     * In the Shadow Realm the Whisperer near the player shows her Shadow Realm form.
     */
    public static boolean isInside() {
        final NPC whisperer = NPCs.getNearest(SHADOW_REALM_WHISPERER_ID);
        return whisperer != null && whisperer.distanceTo(Players.getLocal()) <= PrayerSwitcher.NEARBY_DISTANCE;
    }
}
