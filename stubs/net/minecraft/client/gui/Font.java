// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/** No glyphs: every code point is 6 px wide. */
public class Font {
    public int m_92895_(String text) { return text.codePointCount(0, text.length()) * 6; }
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); }
    /** split: wraps at spaces, or mid-word when one word is too wide; styles are dropped */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (m_92895_(rest) > maxWidth) {
                String head = rest.substring(0, rest.offsetByCodePoints(0, Math.max(1, maxWidth / 6)));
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
        text.accept((i, style, cp) -> { out.appendCodePoint(cp); return true; });
        return out.toString();
    }
}
