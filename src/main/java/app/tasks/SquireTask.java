/*
 * Common base for the plug-in's tasks, giving each an injected client and action queue, a
 * tick-based sleep and a nearest-object search. Subclasses put their per-tick logic in run,
 * returning true when they acted.
 */
package app.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.ActionQueue;
import gg.normetro.client.plugins.fw.Task;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class SquireTask implements Task {

    @Inject
    protected Client client;

    @Inject
    protected ActionQueue actionQueue;

    protected void sleep(int ticks) {
        Time.sleepTicks(ticks);
    }

    /**
     * The nearest tile object with the action within the distance of the player, or null.
     */
    protected TileObject findNearbyObject(String action, int distance) {
        // Both conditions must hold, so the nearest object with the action is passed over when it
        // lies beyond distance.
        return TileObjects.getNearest(object -> object.hasAction(action)
                && object.distanceTo(Players.getLocal()) <= distance);
    }

    public abstract boolean run();
}
