package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;

/**
 * Saves the render state that offscreen reel drawing changes (projection and its sorting, the
 * model-view stack, shader colour, fog start, the bound target) and puts it back on close, so the
 * world or GUI pass that follows draws as if nothing happened.
 */
final class WorldGuiRenderState implements AutoCloseable {
    private final Matrix4f projection = new Matrix4f(RenderSystem.getProjectionMatrix());
    private final VertexSorting sorting = RenderSystem.getVertexSorting();
    private final float[] color = RenderSystem.getShaderColor().clone();
    private final float fogStart = RenderSystem.getShaderFogStart();

    WorldGuiRenderState() {
        // Callers reset the top pose to identity, so it gets its own level to pop on close.
        RenderSystem.getModelViewStack().m_85836_();
    }

    @Override
    public void close() {
        // Drawing binds offscreen targets; the main target (and its viewport) is what the rest of
        // the frame expects.
        Minecraft.m_91087_().m_91385_().m_83947_(true);
        RenderSystem.setProjectionMatrix(projection, sorting);
        RenderSystem.getModelViewStack().m_85849_();
        RenderSystem.applyModelViewMatrix();
        RenderSystem.setShaderColor(color[0], color[1], color[2], color[3]);
        RenderSystem.setShaderFogStart(fogStart);
    }
}
