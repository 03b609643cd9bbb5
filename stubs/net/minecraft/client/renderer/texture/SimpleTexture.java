// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class SimpleTexture extends AbstractTexture {
    public SimpleTexture(ResourceLocation location) {}
    /**
     * Reads no image and never throws.
     */
    public void m_6704_(ResourceManager resources) throws IOException {}
}
