// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    /**
     * The texture is ignored, and the result holds no state.
     */
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType(); }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType(); }
    public static RenderType m_110497_(ResourceLocation texture) { return new RenderType(); }
}
