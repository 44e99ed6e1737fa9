package app.tasks;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

public class Realm {

    /**
     * In the Shadow Realm the Whisperer near the player shows her Shadow Realm form.
     */
    public static boolean isInside() {
        final NPC whisperer = NPCs.getNearest(AbstractTask.SHADOW_REALM_WHISPERER_ID);
        return whisperer != null && whisperer.distanceTo(Players.getLocal()) <= PrayerSwitcher.NEARBY_DISTANCE;
    }
}
