package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;

/**
 * Holds the tasks below it while the player walks.
 */
@TaskDesc(name = "Waiting", priority = 1, blocking = true)
public class WaitTask extends SquireTask {

    @Override
    public boolean run() {
        return Players.getLocal().isMoving();
    }
}
