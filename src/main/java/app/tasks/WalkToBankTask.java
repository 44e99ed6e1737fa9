/*
 * While banking is on, walks toward a fixed point at the Ferox Enclave bank until an object
 * offering Bank is within 10 tiles, then returns false so later steps run.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask extends BankTask {

    private static final WorldPoint FEROX_ENCLAVE_BANK = new WorldPoint(3130, 3631, 0);

    @Override
    protected boolean executeBankStep() {
        if (isNearBank()) {
            return false;
        }
        Movement.walkTo(FEROX_ENCLAVE_BANK);
        return true;
    }
}
