/*
 * Interacts with Claim on the nearest object offering that action within 10 tiles of the player,
 * and returns false, reporting no work, when none is in range.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.TileObject;

@TaskDesc(name = "Claiming reward")
public class ClaimRewardTask extends SquireTask {

    private static final String CLAIM_ACTION = "Claim";

    private static final int CLAIM_DISTANCE = 10;

    @Override
    public boolean run() {
        final TileObject reward = findNearbyObject(CLAIM_ACTION, CLAIM_DISTANCE);
        if (reward == null) {
            return false;
        }
        reward.interact(CLAIM_ACTION);
        return true;
    }
}
