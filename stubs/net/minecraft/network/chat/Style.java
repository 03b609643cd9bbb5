// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public final class Style {
    public static final Style f_131099_ = new Style(null, null, null);
    final Integer color;
    final Boolean bold, italic;
    Style(Integer color, Boolean bold, Boolean italic) { this.color = color; this.bold = bold; this.italic = italic; }
    public Style m_178520_(int rgb) { return new Style(rgb & 0xFFFFFF, bold, italic); }
    public Style m_131136_(Boolean b) { return new Style(color, b, italic); }
    public Style m_131155_(Boolean i) { return new Style(color, bold, i); }
    Style apply(ChatFormatting f) {
        return switch (f) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case RESET -> f_131099_;
            // Only color, bold and italic are kept here, so formats such as underline fall to this
            // case and leave the style unchanged, unlike the game's Style, which applies them.
            default -> f.m_126665_() == null ? this : m_178520_(f.m_126665_());
        };
    }
}
