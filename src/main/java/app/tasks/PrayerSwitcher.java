/*
 * Tracks the two tracked projectile ids aimed at the local player in a spawn-order queue. Entries
 * are added on ProjectileSpawned and pruned on each GameTick once their end cycle has passed, and
 * getProtectionPrayer reads the queue's oldest unlanded entry. The NPC helpers find the Whisperer
 * by name through ScriptState, find tentacles by name, and measure distances from the local
 * player.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

/**
 * The fight's context: the Whisperer, her tentacles, and her projectiles in flight at the player.
 */
@Singleton
public class PrayerSwitcher {

    /**
     * Package-visible because Realm.isInside uses the same 15-tile radius.
     */
    static final int NEARBY_DISTANCE = 15;

    private static final String TENTACLE_NAME = "Tentacle";

    private static final int TARGET_DISTANCE = 10;

    private static final int MAGIC_PROJECTILE_ID = 2445;

    private static final int RANGED_PROJECTILE_ID = 2444;

    /**
     * The head is always the earliest spawned projectile, and entries leave only through the tick
     * prune or clearQueue, which reset also calls.
     */
    private final Queue<Projectile> projectiles = new ArrayDeque<>();

    @Inject
    private Client client;

    public NPC findNearestNpc() {
        return ScriptState.getAnchor();
    }

    public NPC getWhisperer() {
        return this.findNearestNpc();
    }

    public List<NPC> getTentacles() {
        // The name is null-checked before contains, which would otherwise throw, and any name
        // containing Tentacle matches.
        return NPCs.getAll(npc -> npc.getName() != null && npc.getName().contains(TENTACLE_NAME));
    }

    public boolean hasNearbyNpc() {
        final NPC whisperer = this.findNearestNpc();
        // This gives false both when no NPC named The Whisperer is loaded and when she is more
        // than 15 tiles away.
        return whisperer != null && whisperer.distanceTo(Players.getLocal()) <= NEARBY_DISTANCE;
    }

    public boolean hasTargetInRange() {
        final Actor target = Players.getLocal().getInteracting();
        return target != null && target.distanceTo(Players.getLocal()) <= TARGET_DISTANCE;
    }

    /**
     * The prayer against the oldest projectile in flight, Protect from Magic when none is.
     */
    public Prayer getProtectionPrayer() {
        // The filter skips projectiles that have landed since the last prune, because the queue is
        // pruned only on GameTick.
        final Projectile oldest = projectiles.stream()
                .filter(projectile -> !this.hasLanded(projectile))
                .findFirst()
                .orElse(null);
        if (oldest != null && oldest.getId() == RANGED_PROJECTILE_ID) {
            return Prayer.PROTECT_FROM_MISSILES;
        }
        return Prayer.PROTECT_FROM_MAGIC;
    }

    public void clearQueue() {
        projectiles.clear();
    }

    public void reset() {
        this.clearQueue();
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        final Projectile projectile = event.getProjectile();
        // Both conditions must hold, so a ranged projectile aimed at the Whisperer, or any other
        // id, is never queued.
        if ((projectile.getId() == MAGIC_PROJECTILE_ID || projectile.getId() == RANGED_PROJECTILE_ID)
                && projectile.getInteracting() == client.getLocalPlayer()) {
            projectiles.add(projectile);
        }
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        projectiles.removeIf(this::hasLanded);
    }

    private boolean hasLanded(Projectile projectile) {
        // A projectile counts as landed only once the game cycle passes its end cycle, so at an
        // equal cycle it is still in flight.
        return projectile.getEndCycle() < client.getGameCycle();
    }
}
