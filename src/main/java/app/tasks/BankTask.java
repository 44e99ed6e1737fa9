package app.tasks;

import com.google.inject.Inject;

import gg.normetro.whisperer.config.SquireWhispererConfig;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class BankTask extends SquireTask {

    private static final String BANK_ACTION = "Bank";

    private static final int BANK_DISTANCE = 10;

    @Inject
    protected RegionChecker helper;

    @Inject
    protected LoadoutItems bankInfo;

    @Inject
    protected ToggleState state;

    @Inject
    private SquireWhispererConfig config;

    protected abstract boolean executeBankStep();

    @Override
    public boolean run() {
        return state.getEnabled() && executeBankStep();
    }

    protected boolean isNearBank() {
        return findNearbyObject(BANK_ACTION, BANK_DISTANCE) != null;
    }

    protected BankLoadout getBankLoadout() {
        return config.bankLoadout().selected(BankLoadout.class);
    }
}
