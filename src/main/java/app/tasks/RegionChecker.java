package app.tasks;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class RegionChecker {

    @Inject
    private Client client;

    public boolean containsMapRegion(int mapRegion) {
        for (final int r : client.getMapRegions()) {
            // false when none of the loaded map regions match.
            if (r == mapRegion) {
                return true;
            }
        }

        return false;
    }

    public boolean isCurrentRegion(int regionId) {
        return this.getCurrentRegionId() == regionId;
    }

    public int getCurrentRegionId() {
        final WorldPoint wp = client.getLocalPlayer().getWorldLocation();
        final LocalPoint lp = client.getLocalPlayer().getLocalLocation();
        // Inside an instance the local point is mapped back to its template world point, so the id
        // matches the static map region rather than the instance copy.
        return (client.isInInstancedRegion() ? WorldPoint.fromLocalInstance(client, lp) : wp).getRegionID();
    }

    /**
     * Finds a `WorldPoint` instance closest to the player from all possible instances of the
     * `RegionPoint`.
     *
     * @param regionPoint The region to query.
     * @return The found `WorldPoint` or null.
     */
    public WorldPoint findNearestWorldPoint(RegionPoint regionPoint) {
        Client client = Static.getClient();
        // One region point can appear several times in an instance; copies on other planes are
        // dropped and the nearest remaining one wins, or null if none is on the player's plane.
        return WorldPoint.toLocalInstance(client, regionPoint.toWorld())
                .stream()
                .filter(p -> p.getPlane() == client.getPlane())
                .min(Comparator.comparingInt(t -> t.distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
