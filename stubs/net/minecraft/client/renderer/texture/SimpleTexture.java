// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** A texture file by location; loading reads nothing (no images are decoded here). */
public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation f_118129_; // location

    public SimpleTexture(ResourceLocation location) { this.f_118129_ = location; }

    @Override
    public void m_6704_(ResourceManager resources) throws IOException {}
}
