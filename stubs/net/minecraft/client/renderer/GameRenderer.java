// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private static final ShaderInstance SHADER = new ShaderInstance();
    private final Camera camera = new Camera();
    private ResourceLocation effect;
    public Camera m_109153_() { return camera; }
    public void m_109128_(ResourceLocation location) { effect = location; }
    public void m_109086_() { effect = null; }
    /** Stand-in only: the post effect loaded, or null. */
    public ResourceLocation effect() { return effect; }
    public static ShaderInstance m_172811_() { return SHADER; }
    public static ShaderInstance m_172820_() { return SHADER; }
}
