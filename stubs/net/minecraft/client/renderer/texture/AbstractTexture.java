// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class AbstractTexture {
    public void m_117960_(boolean blur, boolean mipmap) {}
    /**
     * Always 0, because no GL texture is ever created.
     */
    public int m_117963_() { return 0; }
    public void m_117964_() {}
    public abstract void m_6704_(ResourceManager resources) throws IOException;
    public void m_117966_() {}
}
