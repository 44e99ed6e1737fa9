package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Walking on green orbs", priority = 50, blocking = true)
public class GreenOrbWalkTask extends AbstractTask
{
	private static final int orbId;
	private static final int nearestOrbId;
    private static int[] constants;

    static {
        initConstants();
        nearestOrbId = constants[4];
        orbId = constants[4];
    }
	
	@Override
	public boolean validate()
	{
	if (isZero(ScriptState.isActive()
                ? constants[2]
                : constants[0])) {
            return constants[0] != 0;
        }
		final Player local = Players.getLocal();
		
		 final List<WorldPoint> tiles = local.getWorldLocation()
                .dx(constants[1])
                .dy(constants[1])
                .createWorldArea(constants[2], constants[2])
                .toWorldPointList()
                .stream()
                .filter(Reachable::isWalkable)
                .collect(Collectors.toList());
            int[] orbIds = new int[constants[3]];
            orbIds[constants[0]] = orbId;
            final Optional<TileObject> optional = TileObjects.getAll(orbIds).stream()
                .filter(object -> tiles.contains(object.getWorldLocation()))
                .max(Comparator.comparingDouble(
                    object -> object.getWorldLocation().distanceTo2DHypotenuse(ScriptState.getAnchor().getWorldLocation())));

            int[] nearestOrbIds = new int[constants[3]];
            nearestOrbIds[constants[0]] = nearestOrbId;
            TileObject nearestOrb = optional.orElse(TileObjects.getNearest(nearestOrbIds));
		
		 if (isNull(nearestOrb)) {
                return constants[0] != 0;
            }
		
		// Already within two tiles of the chosen orb
            if (isLessOrEqual(nearestOrb.distanceTo(local), constants[5])) {
                WorldPoint destination = nearestOrb.getWorldLocation();
                if (isNonZero(Players.getLocal().isMoving() ? 1 : 0)) {
                    int[] otherOrbIds = new int[constants[3]];
                    otherOrbIds[constants[0]] = orbId;

                    final TileObject best = TileObjects.getAll(otherOrbIds).stream()
                        .filter(object -> tiles.contains(object.getWorldLocation()))
                        .filter(object -> isNotSame(object, nearestOrb))
                        .max(Comparator.comparingDouble(
                            object -> object.getWorldLocation().distanceTo2DHypotenuse(ScriptState.getAnchor().getWorldLocation())))
                        .orElse(nearestOrb);

                    destination = best.getWorldLocation();
                }
                Movement.setDestination(destination);
                return constants[3] != 0;
            }

            // Otherwise walk to the free reachable tile closest to the orb
            WorldPoint destination = tiles.stream()
                .filter(tile -> TileObjects.getAll(object -> object.getWorldLocation().equals(tile)).isEmpty())
                .min(Comparator.comparingDouble(tile -> tile.distanceTo2DHypotenuse(nearestOrb.getWorldLocation())))
                .orElse(null);

            if (isNull(destination)) {
                return constants[0] != 0;
            }

            Movement.setDestination(destination);
            return constants[3] != 0;
	}

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = -2;
        constants[2] = 5;
        constants[3] = 1;
        constants[4] = 47573;
        constants[5] = 2;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isLessOrEqual(int first, int second) {
        return first <= second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
	
}
