/*
 * Counts game ticks through its GameTick subscription, and run always returns false, so as a task
 * it never claims a tick.
 */
package app.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Singleton;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

@Singleton
@TaskDesc(name = "Counting ticks", register = true)
public class GameTicks extends SquireTask {

    /**
     * Only onGameTick changes this, so getTicks reads events received while the bus delivers them.
     */
    private int ticks;

    public int getTicks() {
        return this.ticks;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        this.ticks++;
    }

    @Override
    public boolean run() {
        return false;
    }
}
