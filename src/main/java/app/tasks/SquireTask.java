package app.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.ActionQueue;
import gg.normetro.client.plugins.fw.Task;

import net.runelite.api.Client;
import net.unethicalite.api.commons.Time;

public abstract class SquireTask implements Task {

    @Inject
    protected Client client;

    @Inject
    protected ActionQueue actionQueue;

    protected void sleep(int ticks) {
        Time.sleepTicks(ticks);
    }

    public abstract boolean run();
}
