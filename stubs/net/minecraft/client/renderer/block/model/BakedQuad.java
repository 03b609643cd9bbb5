// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
    public int[] m_111303_() { return new int[0]; }
}
