/*
 * Breaks a teleport tablet to leave the Whisperer's region once she is gone and the selected
 * loadout needs banking. It turns the shared banking flag on, which hands control to the other
 * banking steps.
 */
package app.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting to bank")
public class TeleportTask extends BankTask {

    private static final int WHISPERER_REGION = 9314;

    private static final String BREAK_ACTION = "Break";

    @Inject
    private PrayerSwitcher context;

    @Override
    public boolean run() {
        // Inverts BankTask.run, so this step fires only while banking is off, since it is the step
        // that turns banking on.
        return !bankingState.getEnabled() && executeBankStep();
    }

    @Override
    protected boolean executeBankStep() {
        // Region 9314 with no Whisperer loaded means the fight is over; while she is still present
        // this returns false.
        if (!regionChecker.isCurrentRegion(WHISPERER_REGION) || context.findNearestNpc() != null) {
            return false;
        }
        final BankLoadout bankLoadout = getBankLoadout();
        if (bankLoadout == null || !bankLoadout.needsToBank()) {
            return false;
        }
        // The flag is set before the tablet lookup, so banking starts and true is returned even
        // without a tablet.
        bankingState.setEnabled(true);
        final Item tablet = Inventory.getFirst(item -> item.hasAction(BREAK_ACTION));
        if (tablet != null) {
            tablet.interact(BREAK_ACTION);
        }
        return true;
    }
}
