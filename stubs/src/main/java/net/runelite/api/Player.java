// Stand-in for the client API's Player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    public Player(WorldPoint worldLocation) {
        super(-1, "Player", worldLocation);
    }
}
