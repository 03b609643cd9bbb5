// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Builds the plain synchronous bus both MinecraftForge.EVENT_BUS and the mod bus use. */
public final class BusBuilder {
    private BusBuilder() {}

    public static BusBuilder builder() { return new BusBuilder(); }

    public IEventBus build() { return new Bus(); }

    private static final class Bus implements IEventBus {
        // type == null: an untyped lambda whose parameter type is learned from the cast it fails.
        private record Listener(Class<?> type, Consumer<Event> call, boolean receiveCanceled, Set<Class<?>> misses) {}
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        @Override public void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Class<?> owner = statics ? (Class<?>) target : target.getClass();
            int found = 0;
            for (Method m : owner.getMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
                Object self = statics ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, self, e), sub.receiveCanceled(), null));
                found++;
            }
            if (found == 0) throw new IllegalArgumentException("No @SubscribeEvent methods on " + owner.getName());
        }

        private static void invoke(Method m, Object self, Event e) {
            try {
                m.invoke(self, e);
            } catch (InvocationTargetException ex) {
                if (ex.getCause() instanceof RuntimeException r) throw r;
                if (ex.getCause() instanceof Error r) throw r;
                throw new RuntimeException(ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }

        @Override @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) {
            listeners.add(new Listener(null, (Consumer<Event>) listener, false, ConcurrentHashMap.newKeySet()));
        }

        @Override @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
            listeners.add(new Listener(type, (Consumer<Event>) listener, false, null));
        }

        @Override public boolean post(Event event) {
            for (Listener l : listeners) {
                if (event.isCanceled() && !l.receiveCanceled()) continue;
                if (l.type() != null) {
                    if (l.type().isInstance(event)) l.call().accept(event);
                } else if (!l.misses().contains(event.getClass())) {
                    try {
                        l.call().accept(event);
                    } catch (ClassCastException ex) {
                        // Only the lambda's own parameter cast (thrown in its synthetic frame) means
                        // "not my event type"; a cast failing inside the handler is a real error.
                        var top = ex.getStackTrace().length == 0 ? null : ex.getStackTrace()[0];
                        if (top == null || !(top.getClassName().contains("$$Lambda") || top.getClassName().equals(Bus.class.getName()))) throw ex;
                        l.misses().add(event.getClass());
                    }
                }
            }
            return event.isCanceled();
        }
    }
}
