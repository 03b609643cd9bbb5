// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class StringTag implements Tag {
    private final String value;
    StringTag(String value) { this.value = value; }
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    @Override public byte m_7060_() { return 8; }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return value; }
    /**
     * The quote choice differs from the real class, which picks the quote opposite to the first
     * quote found inside the string.
     */
    @Override public String toString() { return Tag.quote(value); }
    @Override public boolean equals(Object o) { return o instanceof StringTag s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
