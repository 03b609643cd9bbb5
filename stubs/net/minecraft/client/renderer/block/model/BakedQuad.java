// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

/** One quad: packed vertex data (x, y, z as float bits first in each vertex), tint and face. */
public class BakedQuad {
    private final int[] vertices;
    private final int tintIndex;
    private final Direction direction;
    private final boolean shade;

    public BakedQuad(int[] vertices, int tintIndex, Direction direction, boolean shade) {
        this.vertices = vertices;
        this.tintIndex = tintIndex;
        this.direction = direction;
        this.shade = shade;
    }

    /** getVertices */
    public int[] m_111303_() { return vertices; }
}
