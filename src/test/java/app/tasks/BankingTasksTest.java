/*
 * Drives the banking and utility tasks through Lair, which starts the plug-in in the Whisperer's
 * instance. Each test edits the simulated world, runs a tick and compares the actions returned.
 * Helpers select a loadout through the config manager, place tile objects, and move the player
 * outside the fight by clearing the NPCs and leaving the instance.
 */
package app.tasks;

import static gg.normetro.whisperer.Lair.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gg.normetro.whisperer.Lair;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.game.ItemVariationMapping;
import net.runelite.client.plugins.squire.Selection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import org.junit.Test;

public class BankingTasksTest {
    private final Lair lair = new Lair();
    private final ToggleState banking = lair.get(ToggleState.class);

    public BankingTasksTest() throws Exception {
    }

    private void select(int[] gear, int... items) {
        // The group and key match SquireWhispererConfig, so getBankLoadout sees this loadout.
        lair.launcher.configManager.setConfiguration("squirewhisperer", "bankLoadout",
                new Selection(new BankLoadout(gear, items)));
    }

    private void object(int id, String name, int x, int y, String... actions) {
        lair.world.objects.add(new TileObject(id, name, new WorldPoint(x, y, 0), actions));
    }

    /** The player at the tile, outside the fight, with the map regions loaded. */
    private void goTo(int x, int y, int... regions) {
        // Clearing the NPCs removes the Whisperer, so TeleportTask's presence check no longer
        // stops it.
        lair.world.npcs.clear();
        lair.world.inInstancedRegion = false;
        lair.world.localPlayer.worldLocation = new WorldPoint(x, y, 0);
        lair.world.mapRegions = regions;
    }

    @Test
    public void teleportBreaksATabletInTheLairOnceTheWhispererIsGoneAndTheLoadoutNeedsBanking() {
        // On the first tick the Whisperer is still loaded, so TeleportTask returns before it looks
        // at the loadout.
        lair.world.inventory.add(new Item(8013, "Teleport tablet", "Break"));
        select(new int[]{21006}, 8013);
        assertFalse(lair.tick().contains("Teleport tablet: Break"));
        lair.world.npcs.clear();
        // An empty gear list with the tablet held is a loadout that does not need banking, so
        // neither the tablet nor the flag changes.
        select(new int[0], 8013);
        assertFalse(lair.tick().contains("Teleport tablet: Break"));
        assertFalse(banking.getEnabled());
        // Restoring gear 21006 makes the loadout need banking, so the flag turns on and the tablet
        // is broken in the same tick.
        select(new int[]{21006}, 8013);
        assertTrue(lair.tick().contains("Teleport tablet: Break"));
        assertTrue(banking.getEnabled());
    }

    @Test
    public void walkToBankWalksToFeroxEnclaveUntilNearABank() {
        // Region 10595 is not 9314, so TeleportTask stays out, and with banking on WalkToBankTask
        // walks to the fixed bank point.
        goTo(2656, 6370, 10595);
        banking.setEnabled(true);
        assertEquals(List.of(walk(3130, 3631)), lair.tick());
        // The booth is 10 tiles north of 2656,6370, within BANK_DISTANCE, so the walk stops and
        // nothing is emitted.
        object(10583, "Bank booth", 2656, 6380, "Bank");
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void withdrawItemsTakesWhatTheLoadoutMissesThenStopsBanking() {
        // The player stands at the bank point with a booth two tiles away, so the walking step has
        // nothing to do.
        goTo(3130, 3631, 12344);
        object(10583, "Bank booth", 3130, 3633, "Bank");
        banking.setEnabled(true);
        lair.world.bank.add(new Item(385, "Shark", "Eat"));
        // With no loadout selected yet, the shark stays in the bank.
        assertEquals(List.of(), lair.tick());
        assertTrue(lair.world.inventory.isEmpty());
        // After shark 385 is selected, one tick withdraws it while banking stays on, and the next
        // tick finds nothing missing and turns banking off.
        select(new int[0], 385);
        lair.tick();
        assertEquals(385, lair.world.inventory.get(0).getId());
        assertTrue(banking.getEnabled());
        lair.tick();
        assertFalse(banking.getEnabled());
    }

    @Test
    public void walkToBossPutsOnTheGearOnceThenFollowsTheRoute() {
        ItemVariationMapping.map(1000, 1001, 1002);
        select(new int[]{1000, 1001});
        lair.world.inventory.add(new Item(1002, "Ring"));
        goTo(3130, 3631, 12344);
        // Outside the lair the ring is equipped and the first route leg is walked in the same
        // tick.
        assertEquals(List.of("Ring:", walk(2998, 3494)), lair.tickWithoutActions());
        lair.world.inventory.clear();
        // Each goTo below puts the player in another region along the route: a walk, an entry
        // object, a passage, a walk, and finally region 9314, where nothing is emitted.
        goTo(2950, 5800, 11866);
        assertEquals(List.of(walk(2922, 5825)), lair.tick());
        goTo(2922, 5825, 11611);
        object(49477, "Entry", 2920, 5826);
        assertEquals(List.of("Entry:"), lair.tickWithoutActions());
        goTo(2600, 6500, 10340);
        object(49479, "Passage", 2601, 6501);
        assertEquals(List.of("Passage:"), lair.tickWithoutActions());
        goTo(2640, 6350, 10595);
        assertEquals(List.of(walk(2656, 6375)), lair.tick());
        goTo(2336, 6300, 9314);
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void drinkStaminaDrinksOnLowRunEnergyWithoutStamina() {
        // Energy 39 is one below the 40 threshold, and stamina varbit 25 is still zero.
        lair.world.runEnergy = 39;
        lair.world.inventory.add(new Item(12625, "Stamina potion(4)", "Drink"));
        assertEquals(List.of("Stamina potion(4): Drink"), lair.tick());
        // Any nonzero value in varbit 25 makes DrinkStaminaTask keep the potion.
        lair.world.varbits.put(25, 1);
        assertEquals(List.of(), lair.tick());
    }

    @Test
    public void claimRewardClaimsFromANearbyObject() {
        // At 2336,6311 the far chest is 11 tiles from the player at 2336,6300, one beyond
        // CLAIM_DISTANCE.
        object(1, "Far chest", 2336, 6311, "Claim");
        assertEquals(List.of(), lair.tick());
        // At 2336,6310 the chest is exactly 10 tiles away and is claimed.
        object(2, "Chest", 2336, 6310, "Claim");
        assertEquals(List.of("Chest: Claim"), lair.tick());
    }
}
