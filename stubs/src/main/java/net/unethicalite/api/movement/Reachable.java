// Stand-in for the framework's reachability: only the world's blocked tiles can't be walked on.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Reachable {
    public static boolean isWalkable(WorldPoint worldPoint) {
        return !Static.getClient().blockedTiles.contains(worldPoint);
    }

    public static boolean isInteractable(Locatable locatable) {
        // Only the target's own tile is checked here, unlike the framework, which also accepts a
        // reachable tile next to it.
        return isWalkable(locatable.getWorldLocation());
    }
}
