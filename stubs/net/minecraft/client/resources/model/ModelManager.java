// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** Models by location; with no resource loading, unknown ones are the empty missing model. */
public class ModelManager {
    private static final BakedModel MISSING = (state, side, random) -> List.of();
    /** Stand-in only: models a run wants to provide. */
    public final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    /** Forge: getModel by plain location */
    public BakedModel getModel(ResourceLocation location) { return models.getOrDefault(location, MISSING); }

    /** getMissingModel */
    public BakedModel m_119409_() { return MISSING; }
}
