/*
 * Draws a dark translucent ring around a clear circle placed just off the screen centre, fading in
 * across a feathered band so the content outside the circle is dimmed. render builds concentric
 * rings of quads from a shared cosine and sine table and draws them in one batch. Alpha across the
 * band follows ReelPresentation.smooth, scaled by opacity. Depth test, depth writes and blending
 * are restored in a finally block even if drawing throws.
 */
package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.callemex.csgobox.utils.ReelPresentation;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;

import org.joml.Matrix4f;

final class ReelFocus {

    private static final int SEGMENTS = 128;
    private static final int FEATHER_STEPS = 8;
    /**
     * Sized SEGMENTS + 1 so that index k + 1 stays valid for the last segment.
     */
    private static final float[] COS = new float[SEGMENTS + 1];
    private static final float[] SIN = new float[SEGMENTS + 1];

    static {
        for (int i = 0; i < SEGMENTS; i++) {
            double angle = Math.PI * 2 * i / SEGMENTS;
            COS[i] = (float) Math.cos(angle);
            SIN[i] = (float) Math.sin(angle);
        }
        // The duplicated first entry closes the loop exactly, so the last quad meets the first
        // with no seam from rounding.
        COS[SEGMENTS] = COS[0];
        SIN[SEGMENTS] = SIN[0];
    }

    private ReelFocus() {}

    /**
     * Geometry scales with h only, so the circle stays round at any aspect ratio. For h = 200:
     * radius 61.6, feather 4.4, inner 59.4, and outer is at least 66.0, or windowRadius if that is
     * larger.
     */
    static void render(GuiGraphics g, int w, int h, float opacity, float windowRadius) {
        if (opacity <= 0) return;
        g.m_280262_();
        float cx = w * .501f, cy = h * .483f, radius = h * .308f, feather = h * .022f;
        float inner = radius - feather / 2, outer = Math.max(radius + feather, windowRadius);
        Matrix4f pose = g.m_280168_().m_85850_().m_252922_();

        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        try {
            BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            // Concentric rings fading in from the inner edge; the last ring reaches out to cover the window.
            for (int ring = 0; ring <= FEATHER_STEPS; ring++) {
                float r0 = inner + feather * ring / FEATHER_STEPS;
                float r1 = ring == FEATHER_STEPS ? outer : inner + feather * (ring + 1) / FEATHER_STEPS;
                // Peak alpha is 158 scaled by opacity. Each ring's inner and outer edges sample
                // smooth at ring/8 and (ring+1)/8, so neighbouring rings share edge alpha and the
                // band has no visible steps.
                int a0 = Math.round(158 * opacity * ReelPresentation.smooth(ring / (float) FEATHER_STEPS));
                int a1 = Math.round(158 * opacity * ReelPresentation.smooth((ring + 1f) / FEATHER_STEPS));
                for (int k = 0; k < SEGMENTS; k++) {
                    vertex(buffer, pose, cx, cy, r0, k, a0);
                    vertex(buffer, pose, cx, cy, r0, k + 1, a0);
                    vertex(buffer, pose, cx, cy, r1, k + 1, a1);
                    vertex(buffer, pose, cx, cy, r1, k, a1);
                }
            }
            BufferUploader.m_231202_(buffer.m_231175_());
        } finally {
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
        }
    }

    private static void vertex(BufferBuilder buffer, Matrix4f pose, float cx, float cy, float r, int k, int alpha) {
        // Drawn at depth 300 in the near-black colour (29, 29, 28); only alpha varies between
        // rings.
        buffer.m_252986_(pose, cx + COS[k] * r, cy + SIN[k] * r, 300).m_6122_(29, 29, 28, alpha).m_5752_();
    }

}
