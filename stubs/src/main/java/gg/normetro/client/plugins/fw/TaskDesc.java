// Stand-in for the task framework's TaskDesc: a task's name, its place in the order of a tick, whether
// acting ends the tick, and whether it is registered on the event bus.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc {
    String name();

    int priority() default 0;

    boolean blocking() default false;

    boolean register() default false;
}
