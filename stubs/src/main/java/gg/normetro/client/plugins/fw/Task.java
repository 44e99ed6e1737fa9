// Stand-in for the task framework's task: run once every game tick; true where it acted.
package gg.normetro.client.plugins.fw;

public interface Task {
    boolean run();
}
