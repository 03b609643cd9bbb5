// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

/** Byte, short, int, long, float and double tags. */
public abstract class NumericTag implements Tag {
    /** getAsLong */
    public long m_7046_() { return m_8103_().longValue(); }
    /** getAsInt */
    public int m_7047_() { return m_8103_().intValue(); }
    /** getAsShort */
    /** getAsByte */
    public byte m_7063_() { return m_8103_().byteValue(); }
    /** getAsDouble */
    /** getAsFloat */
    public float m_7057_() { return m_8103_().floatValue(); }
    /** getAsNumber */
    public abstract Number m_8103_();

    @Override public Tag m_6426_() { return this; }   // immutable
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_()); }
    @Override public int hashCode() { return m_8103_().hashCode(); }
}
