// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public BufferBuilder(int capacity) {}
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}
    public RenderedBuffer m_231175_() { return new RenderedBuffer(); }
    public static final class RenderedBuffer {}
}
