/*
 * Base for the banking steps: run performs a subclass's executeBankStep only while the injected
 * banking flag is on, and short-circuits so the step never executes when the flag is off.
 * Subclasses test bank proximity by looking for an object offering Bank within 10 tiles, and read
 * the loadout chosen in the plug-in config.
 */
package app.tasks;

import com.google.inject.Inject;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class BankTask extends SquireTask {

    private static final String BANK_ACTION = "Bank";

    private static final int BANK_DISTANCE = 10;

    @Inject
    protected RegionChecker regionChecker;

    @Inject
    protected LoadoutItems loadoutItems;

    @Inject
    protected ToggleState bankingState;

    @Inject
    private SquireWhispererConfig config;

    protected abstract boolean executeBankStep();

    @Override
    public boolean run() {
        return bankingState.getEnabled() && executeBankStep();
    }

    protected boolean isNearBank() {
        return findNearbyObject(BANK_ACTION, BANK_DISTANCE) != null;
    }

    protected BankLoadout getBankLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }
}
