// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
    private final NamedGuiOverlay overlay;
    protected RenderGuiOverlayEvent(NamedGuiOverlay overlay) { this.overlay = overlay; }
    public NamedGuiOverlay getOverlay() { return overlay; }
    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        /**
         * Drops the window, graphics and partial tick, which the real event exposes.
         */
        public Pre(Window window, GuiGraphics graphics, float partialTick, NamedGuiOverlay overlay) { super(overlay); }
    }
}
