// Stand-in for the framework's prayer controls: they change the world's active prayers at once.
package net.unethicalite.api.widgets;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers {
    public static void disableAll() {
        Static.getClient().prayers.clear();
    }

    /** Turns on exactly the given prayers; true where that changed any. */
    public static boolean flick(List<Prayer> prayers) {
        Set<Prayer> active = Static.getClient().prayers;
        if (active.equals(new HashSet<>(prayers))) {
            return false;
        }
        active.clear();
        active.addAll(prayers);
        return true;
    }
}
