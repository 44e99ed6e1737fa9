// Stand-in for the task framework's task manager: runs the tasks on a tick, highest priority first and
// ties in the order given; a task that acts is the current task and, when blocking, ends the tick; one
// task's exception is logged and the next task runs.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;

@Getter
public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    /** The name of the task that acted last this tick, null where none did. */
    private String currentTask;

    public void add(Task task) {
        tasks.add(task);
        tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
    }

    public void runTasks() {
        currentTask = null;
        for (Task task : tasks) {
            TaskDesc desc = describe(task);
            try {
                if (task.run()) {
                    currentTask = desc.name();
                    if (desc.blocking()) {
                        return;
                    }
                }
            } catch (RuntimeException e) {
                Log.error("Task '{}' failed: {}", desc.name(), e.toString());
            }
        }
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
