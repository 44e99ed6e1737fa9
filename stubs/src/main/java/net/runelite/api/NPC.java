// Stand-in for the client API's NPC.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor {
    public NPC(int id, String name, WorldPoint worldLocation) {
        super(id, name, worldLocation);
    }

    /**
     * Only queues its text; nothing is clicked.
     */
    public void interact(String action) {
        Static.getClient().actionQueue.add(name + ": " + action);
    }
}
