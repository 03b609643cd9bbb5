// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods. */
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> listener);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    boolean post(Event event);
}
