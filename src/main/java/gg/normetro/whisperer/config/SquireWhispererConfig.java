/*
 * Declares the plug-in's settings under the group squirewhisperer. bankLoadout holds the Selection
 * that BankTask reads, and it defaults to a Selection wrapping null.
 */
package gg.normetro.whisperer.config;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.Selection;

@ConfigGroup("squirewhisperer")
public interface SquireWhispererConfig extends Config {

    @ConfigItem(
            keyName = "bankLoadout",
            name = "Bank loadout",
            description = "The gear and items to bank for between kills"
    )
    default Selection bankLoadout() {
        return new Selection(null);
    }
}
