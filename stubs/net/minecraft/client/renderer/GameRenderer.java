// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_TEX_COLOR = new ShaderInstance("position_tex_color");
    private final Camera mainCamera = new Camera();
    private ResourceLocation effect;

    /** getMainCamera */
    public Camera m_109153_() { return mainCamera; }

    /** loadEffect (public through Forge's access transformer): no post chain runs, the location is remembered */
    public void m_109128_(ResourceLocation location) { effect = location; }

    /** shutdownEffect */
    public void m_109086_() { effect = null; }

    /** Stand-in only: the post effect now loaded, or null. */
    public ResourceLocation effect() { return effect; }

    /** getPositionColorShader */
    public static ShaderInstance m_172811_() { return POSITION_COLOR; }

    /** getPositionTexColorShader */
    public static ShaderInstance m_172820_() { return POSITION_TEX_COLOR; }
}
