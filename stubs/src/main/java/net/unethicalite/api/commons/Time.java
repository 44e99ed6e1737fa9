// Stand-in for the framework's Time. The stand-in runs on its caller's thread, so a sleep moves the
// world's tick count on instead of waiting.
package net.unethicalite.api.commons;

import java.time.Duration;
import net.unethicalite.client.Static;

public class Time {
    public static void sleepTicks(int ticks) {
        Static.getClient().tickCount += ticks;
    }

    public static String format(Duration duration) {
        return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
    }
}
