// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/** A fixed-width font with no glyphs: every code point is 6 px wide and a line is 9 px high. */
public class Font {
    public static final int CHAR_WIDTH = 6;
    /** width */
    public int m_92895_(String text) { return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH; }

    /** width */
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }


    /** plainSubstrByWidth */
    public String m_92834_(String text, int maxWidth) {
        int chars = Math.max(0, maxWidth / CHAR_WIDTH);
        return text.codePointCount(0, text.length()) <= chars ? text : text.substring(0, text.offsetByCodePoints(0, chars));
    }

    /** split: wraps at spaces (or mid-word when a word alone is too wide); styles are dropped */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String rest = paragraph;
            while (m_92895_(rest) > maxWidth) {
                String head = m_92834_(rest, maxWidth);
                if (head.isEmpty()) head = rest.substring(0, rest.offsetByCodePoints(0, 1));
                int space = head.lastIndexOf(' ');
                if (space > 0) head = head.substring(0, space);
                lines.add(FormattedCharSequence.m_13714_(head, Style.f_131099_));
                rest = rest.substring(head.length()).stripLeading();
            }
            lines.add(FormattedCharSequence.m_13714_(rest, Style.f_131099_));
        }
        return lines;
    }

    /** Stand-in only: the plain text of a sequence. */
    public static String plain(FormattedCharSequence text) {
        StringBuilder out = new StringBuilder();
        text.accept((index, style, codePoint) -> {
            out.appendCodePoint(codePoint);
            return true;
        });
        return out.toString();
    }
}
