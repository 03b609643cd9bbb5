// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.pipeline;

public class TextureTarget extends RenderTarget {
    public TextureTarget(int width, int height, boolean useDepth, boolean onOsx) { super(useDepth); f_83915_ = width; f_83916_ = height; }
}
