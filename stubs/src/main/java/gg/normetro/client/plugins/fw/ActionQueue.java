// Stand-in for the client's queue of what the plug-in asked it to do this tick, oldest first.
package gg.normetro.client.plugins.fw;

import java.util.ArrayDeque;

public class ActionQueue extends ArrayDeque<String> {
    public String current() {
        return peekFirst();
    }
}
