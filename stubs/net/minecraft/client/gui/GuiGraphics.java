// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/** Draws nothing but records the text, tooltip lines and items it is asked to show. */
public class GuiGraphics {
    public final List<String> drawnText = new ArrayList<>(), tooltipText = new ArrayList<>();
    public final List<ItemStack> drawnItems = new ArrayList<>();
    private final Minecraft mc;
    private final MultiBufferSource.BufferSource buffers;
    private final PoseStack pose = new PoseStack();
    public GuiGraphics(Minecraft mc, MultiBufferSource.BufferSource buffers) { this.mc = mc; this.buffers = buffers; }
    public PoseStack m_280168_() { return pose; }
    public MultiBufferSource.BufferSource m_280091_() { return buffers; }
    public void m_280262_() {}
    public void m_280588_(int x1, int y1, int x2, int y2) {}
    public void m_280618_() {}
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
    public void m_280024_(int x1, int y1, int x2, int y2, int from, int to) {}
    public void m_280163_(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) {}
    public void m_280411_(ResourceLocation t, int x, int y, int w, int h, float u, float v, int uw, int vh, int tw, int th) {}
    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) drawnItems.add(stack); }
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawnText.add(text);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, Font.plain(text), x, y, color, shadow);
    }
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true);
    }
    /**
     * Passes no tooltip image, where the game passes the stack's own tooltip image.
     */
    public void m_280153_(Font font, ItemStack stack, int x, int y) { renderTooltip(font, Screen.m_280152_(mc, stack), Optional.empty(), stack, x, y); }
    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, ItemStack stack, int x, int y) {
        for (Component line : lines) tooltipText.add(line.getString());
    }
    public String text() { return String.join("\n", drawnText); }
}
