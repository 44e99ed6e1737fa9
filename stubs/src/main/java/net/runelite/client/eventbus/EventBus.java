// Stand-in for the client's event bus: hands each posted event to the @Subscribe methods, of the
// registered objects, that take its type; one subscriber's exception is logged and the rest still run.
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventBus {
    private static final Logger log = LoggerFactory.getLogger(EventBus.class);

    private final List<Map.Entry<Object, Method>> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object object) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    method.setAccessible(true);
                    subscribers.add(Map.entry(object, method));
                }
            }
        }
    }

    public void unregister(Object object) {
        subscribers.removeIf(subscriber -> subscriber.getKey() == object);
    }

    public void post(Object event) {
        for (Map.Entry<Object, Method> subscriber : subscribers) {
            Method method = subscriber.getValue();
            // Any event that is an instance of the parameter type is handed over here, while the
            // client's bus matches the event's exact class only.
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(subscriber.getKey(), event);
                } catch (Exception e) {
                    log.error("Uncaught exception in event subscriber {}: {}", method, String.valueOf(e.getCause()));
                }
            }
        }
    }
}
