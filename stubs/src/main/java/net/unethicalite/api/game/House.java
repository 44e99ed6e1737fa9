// Stand-in for the framework's player-owned house queries on the stand-in world.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class House {
    public static boolean isInside() {
        return Static.getClient().inHouse;
    }
}
