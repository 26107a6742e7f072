// Stand-in for the game client (host program, not served by any registry): hands each posted event to the @Subscribe methods of the registered objects, in the order they registered.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class EventBus {
    private static final class Subscriber {
        private final Object target;
        private final Method method;

        private Subscriber(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(target, method));
                }
            }
        }
    }

    public void unregister(Object target) {
        subscribers.removeIf(s -> s.target == target);
    }

    public void post(Object event) {
        for (Subscriber s : subscribers) {
            // Any subscriber whose parameter type accepts the event gets it, supertypes included;
            // RuneLite's bus only calls subscribers of the event's exact class.
            if (s.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    s.method.invoke(s.target, event);
                } catch (InvocationTargetException e) {
                    System.out.println("[eventbus] " + s.method.getName() + " failed: " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
