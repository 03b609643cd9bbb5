// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Enqueued work runs once the event has gone round (runQueued), on the main thread. */
public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> queued = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, queued::add); }
    public void runQueued() { queued.forEach(Runnable::run); }
}
