package com.callemex.csgobox.utils;

import com.callemex.csgobox.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

/** The vanilla blur post effect behind box screens, loaded once and dropped on reset. */
public final class BlurHandler {
    private static final ResourceLocation BLUR = new ResourceLocation("shaders/post/blur.json");
    private static boolean loaded;

    private BlurHandler() {
    }

    /**
     * BoxScreen calls this every frame with false while it draws its background, and with true
     * when the last box screen goes away. Turning the config off while a screen is open drops the
     * blur on the next frame.
     */
    public static void updateShader(boolean reset) {
        boolean wanted = !reset && ClientConfig.BLUR.get();
        if (wanted == loaded) return;
        GameRenderer renderer = Minecraft.m_91087_().f_91063_;
        loaded = wanted;
        // Only the effect this class loaded is shut down; nothing is touched while it is not ours.
        if (wanted) renderer.m_109128_(BLUR);
        else renderer.m_109086_();
    }
}
