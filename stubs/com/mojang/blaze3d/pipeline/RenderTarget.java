// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.pipeline;

/** A framebuffer in name only: a size and a fake texture id. */
public abstract class RenderTarget {
    private static int next;
    public int f_83915_, f_83916_;
    private final int id = ++next;
    protected RenderTarget(boolean useDepth) {}
    public void m_83931_(float r, float g, float b, float a) {}
    public void m_83954_(boolean onOsx) {}
    public void m_83947_(boolean setViewport) {}
    public int m_83975_() { return id; }
    public void m_83930_() {}
}
