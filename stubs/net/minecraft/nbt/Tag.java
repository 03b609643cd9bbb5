// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    default String m_7916_() { return toString(); }
    static String quote(String s) {
        String q = s.contains("\"") && !s.contains("'") ? "'" : "\"";
        return q + s.replace("\\", "\\\\").replace(q, "\\" + q) + q;
    }
}
