// Stand-in for the client API's WorldPoint: a tile of the world, with its distances and map region.
package net.runelite.api.coords;

import java.util.List;
import java.util.stream.IntStream;
import lombok.Value;
import net.runelite.api.Client;
import net.runelite.api.Locatable;

@Value
public class WorldPoint {
    int x;
    int y;
    int plane;

    public WorldPoint dx(int dx) {
        return new WorldPoint(x + dx, y, plane);
    }

    public WorldPoint dy(int dy) {
        return new WorldPoint(x, y + dy, plane);
    }

    /** Chebyshev distance; on another plane, Integer.MAX_VALUE. */
    public int distanceTo(WorldPoint other) {
        return other.plane == plane ? distanceTo2D(other) : Integer.MAX_VALUE;
    }

    public int distanceTo(Locatable other) {
        return distanceTo(other.getWorldLocation());
    }

    public int distanceTo2D(WorldPoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    public double distanceTo2DHypotenuse(WorldPoint other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    /** The area with this tile as its south-west corner. */
    public WorldArea createWorldArea(int width, int height) {
        return new WorldArea(x, y, width, height, plane);
    }

    /** The tiles within the radius of this one. */
    public WorldArea createWorldArea(int radius) {
        return dx(-radius).dy(-radius).createWorldArea(2 * radius + 1, 2 * radius + 1);
    }

    public int getRegionID() {
        return (x >> 6) << 8 | y >> 6;
    }

    public boolean isInScene(Client client) {
        // Any tile of a loaded map region counts, while the client tests the tile against the
        // scene's base coordinates.
        return IntStream.of(client.getMapRegions()).anyMatch(region -> region == getRegionID());
    }

    public static WorldPoint fromLocalInstance(Client client, LocalPoint localPoint) {
        return new WorldPoint(localPoint.getX(), localPoint.getY(), client.getPlane());
    }

    /** The copies of a template point in the instance: an instance maps onto itself. */
    public static List<WorldPoint> toLocalInstance(Client client, WorldPoint worldPoint) {
        return List.of(worldPoint);
    }
}
