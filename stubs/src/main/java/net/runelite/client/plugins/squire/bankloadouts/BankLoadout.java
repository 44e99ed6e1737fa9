// Stand-in for the framework's bank loadout: the item ids to wear and to carry, compared with the
// stand-in world.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import lombok.Getter;
import lombok.Value;
import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class BankLoadout {
    @Getter
    private final Setup equipmentSetup;
    private final Setup inventorySetup;

    public BankLoadout(int[] equipmentIds, int[] inventoryIds) {
        this.equipmentSetup = new Setup(equipmentIds);
        this.inventorySetup = new Setup(inventoryIds);
    }

    public boolean needsToBank() {
        return !missing().isEmpty();
    }

    /** The ids, one for each item, that neither the inventory nor the equipment holds. */
    public List<Integer> missing() {
        Client client = Static.getClient();
        List<Integer> held = new ArrayList<>();
        client.inventory.forEach(item -> held.add(item.getId()));
        client.equipment.values().forEach(item -> held.add(item.getId()));
        List<Integer> missing = new ArrayList<>();
        IntStream.concat(IntStream.of(equipmentSetup.ids), IntStream.of(inventorySetup.ids)).forEach(id -> {
            if (!held.remove((Integer) id)) {
                missing.add(id);
            }
        });
        return missing;
    }

    @Value
    public static class Setup {
        int[] ids;
    }
}
