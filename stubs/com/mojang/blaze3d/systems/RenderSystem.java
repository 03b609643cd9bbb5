// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexSorting;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/**
 * Render state without GL: matrices and the shader colour are kept so callers can save and
 * restore them; every other call does nothing. Not on the render thread, so GL work recorded
 * for later (recordRenderCall) never runs.
 */
public final class RenderSystem {
    private static final PoseStack MODEL_VIEW = new PoseStack();
    private static Matrix4f projection = new Matrix4f();
    private static Matrix4f savedProjection = new Matrix4f();
    private static VertexSorting sorting = VertexSorting.f_276450_;
    private static final float[] SHADER_COLOR = {1F, 1F, 1F, 1F};
    private static float fogStart;

    private RenderSystem() {}

    public static boolean isOnRenderThreadOrInit() { return false; }
    public static void assertOnRenderThreadOrInit() {}
    public static void recordRenderCall(RenderCall call) {}

    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {}
    public static void blendFunc(int src, int dst) {}
    public static void blendFuncSeparate(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst,
                                         GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {}
    public static void blendFuncSeparate(int src, int dst, int srcAlpha, int dstAlpha) {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthFunc(int func) {}
    public static void depthMask(boolean mask) {}
    public static void colorMask(boolean r, boolean g, boolean b, boolean a) {}
    public static void enableScissor(int x, int y, int width, int height) {}
    public static void disableScissor() {}
    public static void clear(int mask, boolean onOsx) {}
    public static void clearColor(float r, float g, float b, float a) {}
    public static void viewport(int x, int y, int width, int height) {}

    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void setShaderTexture(int unit, int textureId) {}
    public static void setShaderTexture(int unit, ResourceLocation texture) {}

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r; SHADER_COLOR[1] = g; SHADER_COLOR[2] = b; SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() { return SHADER_COLOR; }
    public static void setShaderFogStart(float start) { fogStart = start; }
    public static float getShaderFogStart() { return fogStart; }


    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting vertexSorting) {
        projection = new Matrix4f(matrix);
        sorting = vertexSorting;
    }

    public static Matrix4f getProjectionMatrix() { return projection; }
    public static VertexSorting getVertexSorting() { return sorting; }

    public static PoseStack getModelViewStack() { return MODEL_VIEW; }
    public static void applyModelViewMatrix() {}
}
