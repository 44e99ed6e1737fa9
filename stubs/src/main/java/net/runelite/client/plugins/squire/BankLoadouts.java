// Stand-in for the framework's bank loadouts: withdraws a loadout's missing items from the world's bank.
package net.runelite.client.plugins.squire;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.client.Static;

public class BankLoadouts {
    /** Tries as many times as given; true once nothing is missing. */
    public static Boolean withdrawWithRetries(BankLoadout loadout, int retries) {
        Client client = Static.getClient();
        for (int attempt = 0; attempt < retries && loadout.needsToBank(); attempt++) {
            for (int id : loadout.missing()) {
                client.bank.stream().filter(item -> item.getId() == id).findFirst().ifPresent(item -> {
                    client.bank.remove(item);
                    client.inventory.add(item);
                });
            }
        }
        return !loadout.needsToBank();
    }
}
