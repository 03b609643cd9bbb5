// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

/** Counts the vertices it is given between begin and end; keeps no data and never touches GL. */
public class BufferBuilder implements VertexConsumer {
    private boolean building;
    private int vertices;

    public BufferBuilder(int capacity) {}

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertices = 0;
    }


    @Override
    public void m_5752_() { vertices++; }

    /** end */
    public RenderedBuffer m_231175_() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return new RenderedBuffer(vertices);
    }

    /** What end() hands to the uploader: here only the vertex count. */
    public static final class RenderedBuffer {
        private final int vertexCount;

        RenderedBuffer(int vertexCount) { this.vertexCount = vertexCount; }

        public int vertexCount() { return vertexCount; }
    }
}
