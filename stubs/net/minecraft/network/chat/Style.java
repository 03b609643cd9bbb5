// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

/** Immutable text style: colour, bold and italic are all this stand-in keeps. */
public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null, null);
    @Nullable final TextColor color;
    @Nullable final Boolean bold;
    @Nullable final Boolean italic;

    Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic) {
        this.color = color; this.bold = bold; this.italic = italic;
    }





    /** withColor(TextColor) */
    public Style m_131148_(@Nullable TextColor c) { return new Style(c, bold, italic); }
    /** withColor(int rgb) */
    public Style m_178520_(int rgb) { return m_131148_(TextColor.m_131266_(rgb)); }
    /** withColor(ChatFormatting) */
    public Style m_131140_(@Nullable ChatFormatting f) { return m_131148_(f == null || f.m_126665_() == null ? null : TextColor.m_131266_(f.m_126665_())); }
    /** withBold */
    public Style m_131136_(@Nullable Boolean b) { return new Style(color, b, italic); }
    /** withItalic */
    public Style m_131155_(@Nullable Boolean i) { return new Style(color, bold, i); }

    /** Colour codes set the colour, BOLD/ITALIC their flags, RESET clears. */
    Style apply(ChatFormatting f) {
        return switch (f) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case RESET -> f_131099_;
            case OBFUSCATED, STRIKETHROUGH, UNDERLINE -> this;
            default -> m_131140_(f);
        };
    }

    @Override public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(color, s.color) && java.util.Objects.equals(bold, s.bold)
                && java.util.Objects.equals(italic, s.italic);
    }
    @Override public int hashCode() { return java.util.Objects.hash(color, bold, italic); }
}
