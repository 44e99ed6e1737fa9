/*
 * Checks the fight tasks inside Lair's instance, where the player at 2336,6300 attacks the
 * Whisperer at 2336,6310. Tests change levels, varbits, equipment, NPCs, objects and posted
 * events, then tick once and compare the emitted actions or the world state. tickWithoutActions
 * trims interaction actions so that only the target name is compared.
 */
package app.tasks;

import static gg.normetro.whisperer.Lair.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gg.normetro.whisperer.Lair;
import java.util.EnumSet;
import java.util.List;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import org.junit.Test;

public class FightTasksTest {
    private final Lair lair = new Lair();

    public FightTasksTest() throws Exception {
    }

    /**
     * Returns the NPC so a test can set its health or post a spawn event for it.
     */
    private NPC npc(int id, String name, int x, int y) {
        NPC npc = new NPC(id, name, new WorldPoint(x, y, 0));
        lair.world.npcs.add(npc);
        return npc;
    }

    private void orb(int x, int y) {
        lair.world.objects.add(new TileObject(47573, "Orb", new WorldPoint(x, y, 0)));
    }

    @Test
    public void prayerTaskProtectsFromTheProjectileInFlight() {
        // With the projectile queue empty, the default pair is Protect from Magic with Mystic
        // Might.
        lair.tick();
        assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MAGIC, Prayer.MYSTIC_MIGHT), lair.world.prayers);
        // At prayer 76 the offensive prayer stays Mystic Might, and raising the level to 77 below
        // switches it to Augury.
        lair.world.varbits.put(5452, 1);
        lair.world.levels.put(Skill.PRAYER, 76);
        // Neither projectile is queued: this 2444 targets the Whisperer, and 2443 is not a tracked
        // id.
        lair.post(new ProjectileSpawned(new Projectile(2444, lair.whisperer, lair.world.gameCycle + 30)));
        lair.post(new ProjectileSpawned(new Projectile(2443, lair.world.localPlayer, lair.world.gameCycle + 30)));
        lair.tick();
        assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MAGIC, Prayer.MYSTIC_MIGHT), lair.world.prayers);
        // A ranged projectile at the player, ending 30 cycles ahead, is the oldest in flight and
        // selects Protect from Missiles.
        lair.post(new ProjectileSpawned(new Projectile(2444, lair.world.localPlayer, lair.world.gameCycle + 30)));
        lair.tick();
        assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MISSILES, Prayer.MYSTIC_MIGHT), lair.world.prayers);
        lair.world.levels.put(Skill.PRAYER, 77);
        lair.tick();
        assertEquals(EnumSet.of(Prayer.PROTECT_FROM_MAGIC, Prayer.AUGURY), lair.world.prayers);
        // Once the player leaves the instance, every prayer is turned off.
        lair.world.inInstancedRegion = false;
        lair.tick();
        assertTrue(lair.world.prayers.isEmpty());
    }

    @Test
    public void attackCastsWithAnAncientWandAndElseInteracts() {
        // With no target set, the attack task acts on the next tick.
        lair.world.localPlayer.interacting = null;
        lair.world.levels.put(Skill.MAGIC, 94);
        // Without a wand the task interacts with the Whisperer, and the trimmed output hides the
        // action string.
        assertEquals(List.of("The Whisperer:"), lair.tickWithoutActions());
        // With weapon 23626 the task casts: magic 94 gives Ice Barrage and 93 gives Ice Blitz.
        lair.world.equipment.put(EquipmentInventorySlot.WEAPON, new Item(23626, "Wand"));
        assertEquals(List.of("Cast ICE_BARRAGE on The Whisperer"), lair.tick());
        lair.world.levels.put(Skill.MAGIC, 93);
        assertEquals(List.of("Cast ICE_BLITZ on The Whisperer"), lair.tick());
        // When the player already targets her, nothing is emitted.
        lair.world.localPlayer.interacting = lair.whisperer;
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void attackCastsOnceFourTicksIntoTheShadowRealm() {
        lair.world.localPlayer.interacting = null;
        lair.world.levels.put(Skill.MAGIC, 94);
        // Id 12205 is posted as an NpcChanged, after which ticks one to three emit nothing, the
        // fourth casts once and the fifth falls back to a plain interaction.
        lair.whisperer.id = 12205;
        lair.post(new NpcChanged(lair.whisperer));
        for (int tick = 1; tick < 4; tick++) {
            assertEquals(List.of(), lair.tick());
        }
        assertEquals(List.of("Cast ICE_BARRAGE on The Whisperer"), lair.tick());
        assertEquals(List.of("The Whisperer:"), lair.tickWithoutActions());
    }

    @Test
    public void dodgingTentaclesWalksToTheFarthestWalkableKnightMove() {
        // The tentacle is one tile north of the player; with 2338,6301 blocked, the walk goes to
        // 2334,6301 and the current task reads Dodging Tentacles.
        NPC tentacle = npc(12208, "Tentacle", 2336, 6301);
        lair.world.blockedTiles.add(new WorldPoint(2338, 6301, 0));
        lair.post(new NpcSpawned(tentacle));
        assertEquals(List.of(walk(2334, 6301)), lair.tick());
        assertEquals("Dodging Tentacles", lair.task());
        // A spawn event for a tentacle no longer in the world list causes no walk.
        lair.world.npcs.remove(tentacle);
        lair.post(new NpcSpawned(tentacle));
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void moveOutOfMeleeLeavesTheWhisperersGrownArea() {
        lair.world.localPlayer.interacting = null;
        // With the Whisperer two tiles north the task walks to 2335,6298, since 2334,6298 is
        // blocked.
        lair.whisperer.worldLocation = new WorldPoint(2336, 6302, 0);
        lair.world.blockedTiles.add(new WorldPoint(2334, 6298, 0));
        assertEquals(List.of(walk(2335, 6298)), lair.tick());
        // At 2336,6306, four tiles further north, the player attacks instead of moving.
        lair.whisperer.worldLocation = new WorldPoint(2336, 6306, 0);
        assertEquals(List.of("The Whisperer:"), lair.tickWithoutActions());
        // In her 12205 form the same spot triggers the move again.
        lair.whisperer.id = 12205;
        assertEquals(List.of(walk(2335, 6298)), lair.tick());
        lair.world.localPlayer.interacting = lair.whisperer;
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void pillarHideGoesNorthOfTheWeakestLivingPillar() {
        // The dead pillar is skipped, and the walk goes two tiles north of the living pillar with
        // health ratio 10.
        lair.world.tickCount = 10;
        npc(12209, "Pillar", 2330, 6300).healthRatio = 10;
        npc(12209, "Pillar", 2340, 6300).healthRatio = 20;
        npc(12209, "Pillar", 2345, 6300).dead = true;
        assertEquals(List.of(walk(2330, 6302)), lair.tick());
        // Graphics object 2451 moves the target to the other living pillar, which has ratio 20.
        lair.post(new GraphicsObjectCreated(new GraphicsObject(2451)));
        assertEquals(List.of(walk(2340, 6302)), lair.tick());
        // Standing on the chosen tile emits nothing, while the hiding task stays current.
        lair.world.localPlayer.worldLocation = new WorldPoint(2330, 6302, 0);
        assertEquals(List.of(), lair.tick());
        assertEquals("Hiding behind pillar", lair.task());
    }

    @Test
    public void greenOrbWalkStepsOnTheOrbFarthestFromTheWhisperer() {
        // In form 12205 the walk goes to 2337,6298, which is 12 tiles from the Whisperer at
        // 2336,6310, rather than to 2335,6301, which is 9.
        lair.whisperer.id = 12205;
        orb(2335, 6301);
        orb(2337, 6298);
        assertEquals(List.of(walk(2337, 6298)), lair.tick());
        // While the player is moving, the other orb is chosen next.
        lair.world.localPlayer.moving = true;
        assertEquals(List.of(walk(2335, 6301)), lair.tick());
        lair.world.objects.clear();
        // With a lone orb at 2345,6300 the walk goes to 2338,6300.
        orb(2345, 6300);
        assertEquals(List.of(walk(2338, 6300)), lair.tick());
        // Back in form 12204 with the player still, nothing runs.
        lair.whisperer.id = 12204;
        lair.world.localPlayer.moving = false;
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void realmEntryUsesTheFragmentOnlyOutsideTheRealm() {
        // The fragment is used outside the realm and skipped in form 12205.
        lair.world.inventory.add(new Item(28356, "Blackstone fragment"));
        assertEquals(List.of("Blackstone fragment:"), lair.tickWithoutActions());
        lair.whisperer.id = 12205;
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void imbuedHeartIsUsedWhileItsVarbitIsClear() {
        // The heart is used while varbit 5361 is zero, and setting the varbit stops its use.
        lair.world.inventory.add(new Item(20724, "Imbued heart"));
        assertEquals(List.of("Imbued heart:"), lair.tickWithoutActions());
        lair.world.varbits.put(5361, 1);
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void specialAttackIsEnabledFromHalfEnergy() {
        // Energy 49 leaves spec off, and 50 meets MIN_SPEC_ENERGY and toggles it on.
        lair.world.specEnergy = 49;
        lair.tick();
        assertFalse(lair.world.specEnabled);
        lair.world.specEnergy = 50;
        lair.tick();
        assertTrue(lair.world.specEnabled);
    }

    @Test
    public void eatFoodEatsBelowHalfHitpoints() {
        // With base 99, boosted 50 gives 100 >= 99 and skips, while 49 gives 98 and eats the
        // shark.
        lair.world.levels.put(Skill.HITPOINTS, 99);
        lair.world.boostedLevels.put(Skill.HITPOINTS, 50);
        lair.world.inventory.add(new Item(385, "Shark", "Eat"));
        assertEquals(List.of(), lair.tick());
        lair.world.boostedLevels.put(Skill.HITPOINTS, 49);
        assertEquals(List.of("Shark: Eat"), lair.tick());
    }

    @Test
    public void waitHoldsTheDefaultTasksWhileMoving() {
        lair.world.localPlayer.interacting = null;
        // While the player moves, WaitTask holds the attack back; once the player is still, the
        // attack interaction appears.
        lair.world.localPlayer.moving = true;
        assertEquals(List.of(), lair.tick());
        assertEquals("Waiting", lair.task());
        lair.world.localPlayer.moving = false;
        assertEquals(List.of("The Whisperer:"), lair.tickWithoutActions());
    }
}
