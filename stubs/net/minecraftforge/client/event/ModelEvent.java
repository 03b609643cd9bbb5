// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent implements IModBusEvent {
        /** Stand-in only: the models registered. */
        public final Set<ResourceLocation> models = new LinkedHashSet<>();
        public void register(ResourceLocation model) { models.add(model); }
    }
}
