// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void m_5691_() { onPress.m_93750_(this); }
    public void m_5716_(double mx, double my) { m_5691_(); }
    /** Enter, Space and keypad Enter press a focused button. */
    public boolean m_7933_(int key, int scan, int mods) {
        if (!f_93623_ || !f_93624_ || key != 257 && key != 32 && key != 335) return false;
        m_5691_();
        return true;
    }
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Draws only the centred label, in colour 0, where the game also draws the button texture
        // and picks white or grey text by whether the button is active.
        g.m_280653_(net.minecraft.client.Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, 0);
    }
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;
        public Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }
        public Button m_253136_() { return new Button(x, y, width, height, message, onPress, null); }
    }
    public interface OnPress { void m_93750_(Button button); }
    public interface CreateNarration { MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultMessage); }
}
