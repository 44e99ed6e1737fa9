// Stand-in for the client API's TileItem: an item lying on the ground.
package net.runelite.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@AllArgsConstructor
public class TileItem implements Locatable {
    private final int id;
    private final String name;
    private final int quantity;
    private final boolean tradable;
    private final WorldPoint worldLocation;

    public void interact(String action) {
        Static.getClient().actionQueue.add(name + ": " + action);
    }
}
