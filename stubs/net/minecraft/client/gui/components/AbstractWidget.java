// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int f_93618_, f_93619_;
    private final int x, y;
    private final Component message;
    private boolean hovered, focused;
    public boolean f_93623_ = true, f_93624_ = true; // active, visible
    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; f_93618_ = width; f_93619_ = height; this.message = message;
    }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public Component m_6035_() { return message; }
    public boolean m_198029_() { return hovered || focused; }
    public void m_93692_(boolean focused) { this.focused = focused; }
    public boolean m_93696_() { return focused; }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        hovered = inside(mouseX, mouseY);
        m_87963_(g, mouseX, mouseY, partialTick);
    }
    protected abstract void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick);
    private boolean inside(double mx, double my) { return mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; }
    public boolean m_5953_(double mx, double my) { return f_93623_ && f_93624_ && inside(mx, my); }
    /**
     * Plays no click sound, which the game does on a valid left click before onClick.
     */
    public boolean m_6375_(double mx, double my, int button) {
        if (button != 0 || !m_5953_(mx, my)) return false;
        m_5716_(mx, my);
        return true;
    }
    public void m_5716_(double mx, double my) {}
}
