package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Comparator;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

/**
 * Blocking task: validate() itself walks to the hiding tile and returns true for as long as a
 * living pillar exists, including while already standing on that tile.
 */
@TaskDesc(
        name = "Hiding behind pillar",
        priority = 50,
        blocking = true,
        register = true
)
public class PillarHideTask extends AbstractTask {

    private static final int pillarNpcId = 12209;

    private static final int hideDistance = 2;

    private static final int pillarGraphicsId = 2451;

    private int lastGraphicTick;

    @Override
    public boolean validate() {
        var pillarNpcs = this.getPillarNpcs();
        if (pillarNpcs.isEmpty()) {
            return false;
        }

        // The living pillar with the highest health ratio; it is only the tie-break anchor below.
        var healthiest = pillarNpcs
                .stream()
                .filter(npc -> !npc.isDead())
                .max(Comparator.comparingInt(Actor::getHealthRatio))
                .orElse(null);

        if (healthiest == null) {
            return false;
        }

        // Picks the lowest health ratio; ties go to the pillar nearest the healthiest one.
        var target = pillarNpcs
                .stream()
                .filter(npc -> !npc.isDead())
                .min(Comparator
                        .comparingInt(Actor::getHealthRatio)
                        .thenComparingInt((var npc) -> npc.distanceTo(healthiest))
                )
                .orElse(null);

        if (target == null) {
            return false;
        }

        var hideTarget = target;
        // shortly after the graphic appeared, prefer a healthier pillar
        if (client.getTickCount() - this.lastGraphicTick < hideDistance) {
            hideTarget = pillarNpcs
                    .stream()
                    .filter(npc -> !npc.isDead())
                    .filter(npc -> npc.getHealthRatio() > target.getHealthRatio())
                    .min(Comparator
                            .comparingInt(Actor::getHealthRatio)
                            .thenComparingInt((var npc) -> npc.distanceTo(healthiest))
                    )
                    .orElse(target);
        }

        // Two tiles north of the chosen pillar.
        var worldLocation = hideTarget.getWorldLocation().dy(hideDistance);
        if (Players.getLocal().getWorldLocation().equals(worldLocation)) {
            return true;
        }

        Movement.setDestination(worldLocation);
        return true;
    }

    private List<NPC> getPillarNpcs() {
        return NPCs.getAll(pillarNpcId);
    }

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event) {
        if (event.getGraphicsObject().getId() == pillarGraphicsId) {
            this.lastGraphicTick = client.getTickCount();
        }
    }
}
