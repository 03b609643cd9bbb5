// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat(), f_85819_ = new VertexFormat();
}
