/*
 * Client-only event hook that cancels the pre-render event of certain HUD overlays while a
 * BoxScreen is showing, so they stay hidden until that screen closes.
 */
package com.callemex.csgobox.compat;

import com.callemex.csgobox.gui.client.BoxScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Hides TACZ's HUD overlays while the box screen is open. */
@Mod.EventBusSubscriber(modid = "csgobox", value = Dist.CLIENT)
public final class TaczClientCompat {
    private TaczClientCompat() {
    }

    @SubscribeEvent
    public static void beforeOverlay(RenderGuiOverlayEvent.Pre event) {
        // Both conditions must hold: overlays from any other namespace, and every overlay while
        // another screen is open, render as usual.
        if (Minecraft.m_91087_().f_91080_ instanceof BoxScreen
                && event.getOverlay().id().m_135827_().equals("tacz")) {
            event.setCanceled(true);
        }
    }
}
