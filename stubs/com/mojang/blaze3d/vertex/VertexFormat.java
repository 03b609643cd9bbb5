// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

/** A named vertex layout; nothing is uploaded in the stand-in. */
public class VertexFormat {
    private final String name;

    public VertexFormat(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    public enum Mode { LINES, LINE_STRIP, DEBUG_LINES, DEBUG_LINE_STRIP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS }
}
