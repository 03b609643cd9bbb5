// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** No models are loaded: every one is the empty missing model. */
public class ModelManager {
    private static final BakedModel MISSING = (state, side, random) -> List.of();
    public BakedModel getModel(ResourceLocation location) { return MISSING; }
    public BakedModel m_119409_() { return MISSING; }
}
