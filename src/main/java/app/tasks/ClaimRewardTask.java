package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Claiming reward")
public class ClaimRewardTask extends SquireTask {

    private static final String CLAIM_ACTION = "Claim";

    private static final int CLAIM_DISTANCE = 10;

    @Override
    public boolean run() {
        final TileObject reward = TileObjects.getNearest(object -> object.hasAction(CLAIM_ACTION)
                && object.distanceTo(Players.getLocal()) <= CLAIM_DISTANCE);
        if (reward == null) {
            return false;
        }
        reward.interact(CLAIM_ACTION);
        return true;
    }
}
