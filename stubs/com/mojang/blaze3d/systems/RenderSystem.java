// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import org.joml.Matrix4f;

/** No GL: keeps the matrices, sorting, shader colour and fog start callers save and restore. Not the render thread. */
public final class RenderSystem {
    private static final PoseStack MODEL_VIEW = new PoseStack();
    private static Matrix4f projection = new Matrix4f();
    private static VertexSorting sorting = VertexSorting.f_276633_;
    private static final float[] COLOR = {1F, 1F, 1F, 1F};
    private static float fogStart;
    /**
     * Always false here and recordRenderCall drops its call, whereas the game answers true on its
     * render thread and queues recorded calls for it.
     */
    public static boolean isOnRenderThreadOrInit() { return false; }
    public static void assertOnRenderThreadOrInit() {}
    public static void recordRenderCall(RenderCall call) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void blendFunc(SourceFactor src, DestFactor dst) {}
    public static void blendFuncSeparate(SourceFactor src, DestFactor dst, SourceFactor srcA, DestFactor dstA) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthFunc(int func) {}
    public static void depthMask(boolean mask) {}
    public static void colorMask(boolean r, boolean g, boolean b, boolean a) {}
    public static void disableScissor() {}
    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void setShaderTexture(int unit, int id) {}
    public static void setShaderColor(float r, float g, float b, float a) { COLOR[0] = r; COLOR[1] = g; COLOR[2] = b; COLOR[3] = a; }
    public static float[] getShaderColor() { return COLOR; }
    public static void setShaderFogStart(float start) { fogStart = start; }
    public static float getShaderFogStart() { return fogStart; }
    public static void setProjectionMatrix(Matrix4f m, VertexSorting s) { projection = new Matrix4f(m); sorting = s; }
    public static Matrix4f getProjectionMatrix() { return projection; }
    public static VertexSorting getVertexSorting() { return sorting; }
    public static PoseStack getModelViewStack() { return MODEL_VIEW; }
    public static void applyModelViewMatrix() {}
}
