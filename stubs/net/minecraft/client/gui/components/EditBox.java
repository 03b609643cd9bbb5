// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field; typing appends at the end and Backspace removes the last character. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }
    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) m_94144_(value.substring(0, length));
    }
    public boolean m_94204_() { return f_93624_ && m_93696_(); }
    public boolean m_5534_(char c, int mods) {
        if (!m_94204_()) return false;
        // Returns true even for a character it drops, where the game returns false for one not
        // allowed in chat.
        if (c >= ' ' && c != 127 && c != '\u00a7' && value.length() < maxLength) m_94144_(value + c);
        return true;
    }
    public boolean m_7933_(int key, int scan, int mods) {
        if (!m_94204_() || key != 259) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }
    public boolean m_6375_(double mx, double my, int button) {
        boolean inside = m_5953_(mx, my);
        m_93692_(inside);
        return inside && button == 0;
    }
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (!value.isEmpty()) g.m_280056_(font, value, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 0xE0E0E0, true);
    }
}
