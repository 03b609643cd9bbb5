// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Work enqueued by listeners runs after the event has gone round, on the main thread (runQueued). */
public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> queued = new ArrayList<>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        var future = new CompletableFuture<Void>();
        queued.add(work);
        futures.add(future);
        return future;
    }

    public void runQueued() {
        for (int i = 0; i < queued.size(); i++) {
            queued.get(i).run();
            futures.get(i).complete(null);
        }
        queued.clear();
        futures.clear();
    }
}
