// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** Keeps registered textures by location; nothing is loaded. */
public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    public void m_118495_(ResourceLocation location, AbstractTexture texture) { byPath.put(location, texture); }
    public void m_118513_(ResourceLocation location) { byPath.remove(location); }
    public AbstractTexture m_174786_(ResourceLocation location, AbstractTexture fallback) { return byPath.getOrDefault(location, fallback); }
}
