// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

/** How translucent quads are ordered; only a marker in the stand-in. */
public interface VertexSorting {
    VertexSorting f_276450_ = new VertexSorting() {}; // DISTANCE_TO_ORIGIN
    VertexSorting f_276633_ = new VertexSorting() {}; // ORTHOGRAPHIC_Z
}
