// Stand-in for the framework's movement: a walk is added to the client's action queue; the run
// toggle changes the world at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement {
    public static void setDestination(WorldPoint destination) {
        Static.getClient().actionQueue.add("Walk to " + destination);
    }

    public static boolean walkTo(WorldPoint destination) {
        setDestination(destination);
        return true;
    }

    public static boolean isRunEnabled() {
        return Static.getClient().runEnabled;
    }

    public static void toggleRun() {
        Static.getClient().runEnabled = !isRunEnabled();
    }

    public static int getRunEnergy() {
        return Static.getClient().runEnergy;
    }
}
