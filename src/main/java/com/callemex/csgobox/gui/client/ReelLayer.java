/*
 * Renders arbitrary content into an offscreen texture the size of the main framebuffer, then draws
 * that texture back over the GUI with an overall opacity. When edges is set, each column is faded
 * and darkened using ReelPresentation. The target is created lazily, recreated when the
 * framebuffer size changes, and kept between frames. close releases it, so the owner must close
 * the layer when done.
 */
package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.callemex.csgobox.utils.ReelPresentation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;

import org.joml.Matrix4f;

final class ReelLayer implements AutoCloseable {

    private TextureTarget target;

    void render(GuiGraphics g, int w, int h, float opacity, boolean edges, Runnable content) {
        if (opacity <= 0) return;
        Minecraft minecraft = Minecraft.m_91087_();
        RenderTarget main = minecraft.m_91385_();
        g.m_280262_();
        // Draw the content into an offscreen target matching the main framebuffer size.
        try {
            // A size mismatch would make the texture coordinates below sample the wrong region, so
            // a stale target is released and rebuilt.
            if (target == null || target.f_83915_ != main.f_83915_ || target.f_83916_ != main.f_83916_) {
                close();
                target = new TextureTarget(main.f_83915_, main.f_83916_, true, Minecraft.f_91002_);
                target.m_83931_(0, 0, 0, 0);
            }
            target.m_83954_(Minecraft.f_91002_);
            target.m_83947_(true);
            content.run();
            g.m_280262_();
        } finally {
            // Rebinding the main target in finally means later drawing never lands in the
            // offscreen texture, even if content throws.
            main.m_83947_(true);
        }

        Matrix4f pose = g.m_280168_().m_85850_().m_252922_();
        float screenW = minecraft.m_91268_().m_85445_(), screenH = minecraft.m_91268_().m_85446_();
        RenderSystem.setShader(GameRenderer::m_172820_);
        RenderSystem.setShaderTexture(0, target.m_83975_());
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        // The blend uses ONE for the source because vertex colours are premultiplied: shade
        // already includes alpha.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        try {
            BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
            // The width is split into 48 strips so alpha and brightness, which are set only at
            // vertices, can vary across x. With w = 480, each strip is 10 wide and x/w is sampled
            // at 49 points from 0 to 1.
            int columns = 48;
            for (int i = 0; i < columns; i++) {
                float x0 = w * i / (float) columns, x1 = w * (i + 1) / (float) columns;
                vertex(buffer, pose, x0, h, w, screenW, screenH, opacity, edges);
                vertex(buffer, pose, x1, h, w, screenW, screenH, opacity, edges);
                vertex(buffer, pose, x1, 0, w, screenW, screenH, opacity, edges);
                vertex(buffer, pose, x0, 0, w, screenW, screenH, opacity, edges);
            }
            BufferUploader.m_231202_(buffer.m_231175_());
        } finally {
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
            RenderSystem.setShaderColor(1, 1, 1, 1);
        }
    }

    private static void vertex(BufferBuilder buffer, Matrix4f pose, float x, float y, float w, float screenW, float screenH, float opacity, boolean edges) {
        // edgeAlpha and brightness receive the horizontal position as a 0–1 fraction of w. Without
        // edges, every vertex gets plain opacity and full shade.
        float alpha = opacity * (edges ? ReelPresentation.edgeAlpha(x / w) : 1);
        float shade = alpha * (edges ? ReelPresentation.brightness(x / w) : 1);
        // Texture coordinates come from the transformed screen position, flipped vertically.
        float u = (pose.m00() * x + pose.m10() * y + pose.m30()) / screenW;
        // v is flipped because OpenGL texture origins are at the bottom, while GUI y grows
        // downward.
        float v = 1 - (pose.m01() * x + pose.m11() * y + pose.m31()) / screenH;
        buffer.m_252986_(pose, x, y, 200).m_7421_(u, v).m_85950_(shade, shade, shade, alpha).m_5752_();
    }

    @Override
    public void close() {
        if (target != null) {
            target.m_83930_();
            target = null;
        }
    }

}
