// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([%s])");
    final String text, key;
    final Object[] args;
    Style style = Style.f_131099_;
    final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args.clone(); }
    @Override public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130938_(UnaryOperator<Style> op) { style = op.apply(style); return this; }
    public MutableComponent m_130940_(ChatFormatting f) { style = style.apply(f); return this; }
    @Override public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : format(Language.m_128107_().m_6834_(key)));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }
    private String format(String pattern) {
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            Object arg = "%";
            if (m.group(2).equals("s")) {
                int i = m.group(1) == null ? next++ : Integer.parseInt(m.group(1)) - 1;
                // A missing argument becomes an empty string here; the game instead shows the
                // whole untranslated pattern.
                arg = i >= 0 && i < args.length ? args[i] : "";
            }
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && Serializer.m_130703_(m).equals(Serializer.m_130703_(this)); }
    @Override public int hashCode() { return Serializer.m_130703_(this).hashCode(); }
    @Override public String toString() { return getString(); }
}
