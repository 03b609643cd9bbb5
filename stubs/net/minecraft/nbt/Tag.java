// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

/** An NBT value; toString() is its SNBT text (TagParser reads it back). */
public interface Tag {
    /** getId: 1 byte .. 12 long array, as the game numbers them. */
    byte m_7060_();
    /** copy */
    Tag m_6426_();
    /** getAsString: a string's own text, SNBT for everything else. */
    default String m_7916_() { return toString(); }

    /** Quotes with " unless the text holds " and no ', escaping \ and the quote. */
    static String quote(String s) {
        char q = s.indexOf('"') >= 0 && s.indexOf('\'') < 0 ? '\'' : '"';
        StringBuilder out = new StringBuilder().append(q);
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == q) out.append('\\');
            out.append(c);
        }
        return out.append(q).toString();
    }
}
