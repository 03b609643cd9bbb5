// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field; typing appends at the end (no cursor movement or selection). */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setResponder: told of every change */
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    /** setValue: cut to the max length */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }


    /** setMaxLength */
    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) m_94144_(value.substring(0, length));
    }

    /** insertText at the end, within the max length */
    public void m_94164_(String text) {
        String allowed = text.chars().filter(c -> c >= ' ' && c != 127 && c != '\u00a7')
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
        int room = maxLength - value.length();
        if (room > 0 && !allowed.isEmpty()) m_94144_(value + allowed.substring(0, Math.min(room, allowed.length())));
    }






    /** canConsumeInput */
    public boolean m_94204_() { return f_93624_ && m_93696_() && editable; }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_94204_()) return false;
        m_94164_(Character.toString(codePoint));
        return true;
    }

    /** Backspace removes the last character. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_94204_() || keyCode != 259) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    /** Clicking inside focuses the box. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean inside = m_5953_(mouseX, mouseY);
        m_93692_(inside);
        return inside && button == 0;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!value.isEmpty()) graphics.m_280056_(font, value, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 0xE0E0E0, true);
        else if (hint != null && !m_93696_()) graphics.m_280614_(font, hint, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 0x707070, true);
    }
}
