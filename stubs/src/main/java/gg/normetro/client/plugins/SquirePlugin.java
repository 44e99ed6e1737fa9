// Stand-in for the task framework's plug-in base: on start it creates the plug-in's tasks with its
// injector, registers those whose TaskDesc asks for it, and then runs them on every game tick.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import lombok.Getter;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;
    @Getter
    private final TaskManager manager = new TaskManager();
    @Getter
    private Instant started;
    @Getter
    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp() {
        started = Instant.now();
        for (Class<?> type : tasks()) {
            Task task = (Task) injector.getInstance(type);
            manager.add(task);
            if (type.getAnnotation(TaskDesc.class).register()) {
                eventBus.register(task);
            }
        }
        eventBus.register(this);
        onStart();
    }

    @Override
    public void shutDown() {
        eventBus.unregister(this);
        manager.getTasks().forEach(eventBus::unregister);
        manager.getTasks().clear();
        onStop();
    }

    public void forceStop() {
        shutDown();
    }

    @Subscribe
    public void onGameTick(GameTick gameTick) {
        manager.runTasks();
    }
}
