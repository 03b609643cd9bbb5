// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Draws nothing, but keeps what it was asked to show: drawnText (every string, in order),
 * tooltipText (tooltip lines) and drawnItems (item stacks), so a run can read a screen.
 * The pose stack is real.
 */
public class GuiGraphics {
    public final List<String> drawnText = new ArrayList<>();
    public final List<String> tooltipText = new ArrayList<>();
    public final List<ItemStack> drawnItems = new ArrayList<>();
    private final Minecraft minecraft;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }



    /** pose */
    public PoseStack m_280168_() { return pose; }

    /** bufferSource */
    public MultiBufferSource.BufferSource m_280091_() { return bufferSource; }

    /** flush */
    public void m_280262_() { bufferSource.m_109911_(); }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {}

    /** disableScissor */
    public void m_280618_() {}

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    /** fillGradient */
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {}


    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {}

    /** blit */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {}

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) drawnItems.add(stack);
    }



    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        drawnText.add(text);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }


    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** drawString */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, Font.plain(text), x, y, color, shadow);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }



    /** renderTooltip */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        m_280666_(font, net.minecraft.client.gui.screens.Screen.m_280152_(minecraft, stack), x, y);
    }

    /** renderComponentTooltip */
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        for (Component line : lines) tooltipText.add(line.getString());
    }


    /** Forge: item tooltip with an optional image component */
    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image,
                              ItemStack stack, int x, int y) {
        m_280666_(font, lines, x, y);
    }

    /** Stand-in only: every string drawn so far, one per line. */
    public String text() { return String.join("\n", drawnText); }
}
