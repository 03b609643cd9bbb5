// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    final String text;      // literal contents, or null
    final String key;       // translation key, or null
    final Object[] args;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text; this.key = key; this.args = args.clone();
    }

    @Override public Style m_7383_() { return style; }
    @Override public List<Component> m_7360_() { return siblings; }

    @Override public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** setStyle */
    public MutableComponent m_6270_(Style s) { style = s; return this; }
    /** append */
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    /** append(String) */
    /** withStyle(UnaryOperator) */
    public MutableComponent m_130938_(UnaryOperator<Style> op) { return m_6270_(op.apply(style)); }
    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting f) { return m_6270_(style.apply(f)); }
    /** withStyle(ChatFormatting...) */
    /** Own contents (translated through Language) followed by every sibling. */
    @Override public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : format(Language.m_128107_().m_6834_(key)));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    /** %s takes the next argument, %N$s argument N, %% is a percent sign. */
    private String format(String pattern) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) { out.append(c); continue; }
            if (pattern.charAt(i + 1) == '%') { out.append('%'); i++; continue; }
            int j = i + 1, index = -1;
            while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
            if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                index = Integer.parseInt(pattern.substring(i + 1, j)) - 1;
                i = j + 1;
            } else if (pattern.charAt(i + 1) == 's') { index = next++; i++; }
            else { out.append(c); continue; }
            Object arg = index >= 0 && index < args.length ? args[index] : null;
            out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
        }
        return out.toString();
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(text, m.text) && Objects.equals(key, m.key)
                && Arrays.equals(args, m.args) && style.equals(m.style) && siblings.equals(m.siblings);
    }
    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), style, siblings); }
    @Override public String toString() { return getString(); }
}
