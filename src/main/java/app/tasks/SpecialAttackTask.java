/*
 * Turns special attack on once energy reaches 50 and it is still off. validate both tests and
 * toggles, returning true only when it toggled.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Using special attack")
public class SpecialAttackTask extends AbstractTask {

    private static final int MIN_SPEC_ENERGY = 50;

    @Override
    public boolean validate() {
        if (Combat.getSpecEnergy() < MIN_SPEC_ENERGY || Combat.isSpecEnabled()) {
            return false;
        }
        Combat.toggleSpec();
        return true;
    }
}
