// Stand-in for the framework's special attack controls; the toggle changes the world at once.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Combat {
    public static int getSpecEnergy() {
        return Static.getClient().specEnergy;
    }

    public static boolean isSpecEnabled() {
        return Static.getClient().specEnabled;
    }

    public static void toggleSpec() {
        Static.getClient().specEnabled = !isSpecEnabled();
    }
}
