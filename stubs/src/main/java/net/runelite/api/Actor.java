// Stand-in for the client API's Actor: a player or NPC of the stand-in world, laid out in its public fields.
package net.runelite.api;

import lombok.Getter;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
public abstract class Actor implements Locatable {
    public int id;
    public String name;
    public WorldPoint worldLocation;
    public int size = 1;
    public int healthRatio;
    public boolean dead;
    public boolean moving;
    public Actor interacting;
    public String overheadText;

    protected Actor(int id, String name, WorldPoint worldLocation) {
        this.id = id;
        this.name = name;
        this.worldLocation = worldLocation;
    }

    /** An instance maps onto itself, so the local point holds the world coordinates. */
    public LocalPoint getLocalLocation() {
        return new LocalPoint(worldLocation.getX(), worldLocation.getY());
    }

    public WorldArea getWorldArea() {
        return worldLocation.createWorldArea(size, size);
    }
}
