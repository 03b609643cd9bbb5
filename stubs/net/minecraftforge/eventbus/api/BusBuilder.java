// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

/** Builds the plain synchronous bus both MinecraftForge.EVENT_BUS and the mod bus use. */
public final class BusBuilder {
    public static BusBuilder builder() { return new BusBuilder(); }

    public IEventBus build() {
        record Listener(Class<?> type, Consumer<Event> call) {}
        List<Listener> listeners = new CopyOnWriteArrayList<>();
        return new IEventBus() {
            @Override public void register(Object target) {
                // Takes only a Class and its static methods; Forge also registers an instance's
                // non-static @SubscribeEvent methods.
                for (Method m : ((Class<?>) target).getMethods())
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()))
                        listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                            try {
                                m.invoke(null, e);
                            } catch (InvocationTargetException x) {
                                if (x.getCause() instanceof Error r) throw r;
                                throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
                            } catch (IllegalAccessException x) {
                                throw new IllegalStateException(x);
                            }
                        }));
            }

            @Override @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                // As Forge does: the event type is the lambda's resolved type argument.
                addListener((Class<T>) TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener);
            }

            @Override @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) { listeners.add(new Listener(type, (Consumer<Event>) listener)); }

            // Listeners run in registration order without Forge's priorities, and all stop at
            // cancellation, even those Forge would still call through receiveCanceled.
            @Override public boolean post(Event event) {
                for (Listener l : listeners) {
                    if (event.isCanceled()) break;
                    if (l.type().isInstance(event)) l.call().accept(event);
                }
                return event.isCanceled();
            }
        };
    }
}
