// Stand-in for the client API's WorldArea: a rectangle of tiles, south-west corner first.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;
import lombok.Value;

@Value
public class WorldArea {
    int x;
    int y;
    int width;
    int height;
    int plane;

    /** The area grown by the given number of tiles on every side. */
    public WorldArea offset(int tiles) {
        return new WorldArea(x - tiles, y - tiles, width + 2 * tiles, height + 2 * tiles, plane);
    }

    public boolean contains(WorldPoint point) {
        return point.getPlane() == plane && gap(x, width, point.getX(), 1) + gap(y, height, point.getY(), 1) == 0;
    }

    /** Next to this area on one side, not diagonally and not on it. */
    public boolean isInMeleeDistance(WorldArea other) {
        // A null area throws here, while the client's WorldArea gives false.
        return other.plane == plane && gap(x, width, other.x, other.width) + gap(y, height, other.y, other.height) == 1;
    }

    public boolean isInMeleeDistance(WorldPoint point) {
        return isInMeleeDistance(point.createWorldArea(1, 1));
    }

    public List<WorldPoint> toWorldPointList() {
        List<WorldPoint> points = new ArrayList<>();
        for (int dx = 0; dx < width; dx++) {
            for (int dy = 0; dy < height; dy++) {
                points.add(new WorldPoint(x + dx, y + dy, plane));
            }
        }
        return points;
    }

    public WorldPoint getCenter() {
        return new WorldPoint(x + width / 2, y + height / 2, plane);
    }

    /** The tiles between two spans on one axis, 0 where they overlap. */
    private static int gap(int start, int size, int otherStart, int otherSize) {
        return Math.max(0, Math.max(otherStart - (start + size - 1), start - (otherStart + otherSize - 1)));
    }
}
