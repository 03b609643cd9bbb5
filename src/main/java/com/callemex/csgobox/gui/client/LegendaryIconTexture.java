/*
 * Loads one fixed screen texture the way a plain file texture is loaded, then gives it a full
 * mipmap chain and clamps both wrap directions to the edge, for smooth drawing at reduced sizes.
 * ensureLoaded registers a fresh instance whenever the manager holds none of this type under that
 * location.
 */
package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL30;

final class LegendaryIconTexture extends SimpleTexture {
    static final ResourceLocation LOCATION = new ResourceLocation(
            "csgobox", "textures/screens/gold_item.png");

    private LegendaryIconTexture() {
        super(LOCATION);
    }

    static void ensureLoaded() {
        TextureManager textures = Minecraft.m_91087_().m_91097_();
        // The null default means that an absent entry and one of another type both lead to
        // registering this texture.
        if (!(textures.m_174786_(LOCATION, null)
                instanceof LegendaryIconTexture)) {
            textures.m_118495_(LOCATION, new LegendaryIconTexture());
        }
    }

    @Override
    public void m_6704_(ResourceManager resources) throws IOException {
        super.m_6704_(resources);
        // GL calls must run on the render thread. When loading happens elsewhere, the mipmap work
        // is queued to run there later.
        if (RenderSystem.isOnRenderThreadOrInit()) {
            prepareMipmaps();
        } else {
            RenderSystem.recordRenderCall(this::prepareMipmaps);
        }
    }

    private void prepareMipmaps() {
        RenderSystem.assertOnRenderThreadOrInit();
        m_117966_();
        int width = GL11.glGetTexLevelParameteri(
                GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        int height = GL11.glGetTexLevelParameteri(
                GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        if (width <= 0 || height <= 0) return;

        // The highest mip level is floor(log2) of the larger side. For 256 by 128, 31 - 23 = 8, so
        // the chain ends at 1 pixel on the long side.
        int levels = 31 - Integer.numberOfLeadingZeros(Math.max(width, height));
        GlStateManager._texParameter(GL11.GL_TEXTURE_2D,
                GL12.GL_TEXTURE_MAX_LEVEL, levels);
        GL30.glGenerateMipmap(GL11.GL_TEXTURE_2D);
        m_117960_(true, true);
        GlStateManager._texParameter(GL11.GL_TEXTURE_2D,
                GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GlStateManager._texParameter(GL11.GL_TEXTURE_2D,
                GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
    }
}
