// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.server.packs.resources.ResourceManager;

/** A texture with a fake id; binding, filtering and uploads do nothing. */
public abstract class AbstractTexture implements AutoCloseable {
    private static int nextId = 1;
    protected int f_117950_ = -1; // id

    /** setFilter */
    public void m_117960_(boolean blur, boolean mipmap) {}

    /** getId */
    public int m_117963_() {
        if (f_117950_ == -1) f_117950_ = nextId++;
        return f_117950_;
    }

    /** releaseId */
    public void m_117964_() { f_117950_ = -1; }

    /** load */
    public abstract void m_6704_(ResourceManager resources) throws IOException;

    /** bind */
    public void m_117966_() {}

    @Override
    public void close() {}
}
