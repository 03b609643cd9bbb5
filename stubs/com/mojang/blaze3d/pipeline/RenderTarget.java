// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.pipeline;

/** An offscreen framebuffer in name only: sizes and a fake texture id, no GL objects. */
public abstract class RenderTarget {
    private static int nextId = 1;
    public int f_83915_; // width
    public int f_83916_; // height
    private int colorTextureId;
    private final float[] clearColor = {1F, 1F, 1F, 0F};

    protected RenderTarget(boolean useDepth) {}

    /** resize */
    public void m_83941_(int width, int height, boolean onOsx) {
        f_83915_ = width;
        f_83916_ = height;
        if (colorTextureId == 0) colorTextureId = nextId++;
    }

    /** setClearColor */
    public void m_83931_(float r, float g, float b, float a) {
        clearColor[0] = r; clearColor[1] = g; clearColor[2] = b; clearColor[3] = a;
    }

    /** clear */
    public void m_83954_(boolean onOsx) {}

    /** bindWrite */
    public void m_83947_(boolean setViewport) {}


    /** getColorTextureId */
    public int m_83975_() { return colorTextureId; }

    /** destroyBuffers */
    public void m_83930_() { colorTextureId = 0; }
}
