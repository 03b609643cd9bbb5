// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long value;

    LongTag(long value) { this.value = value; }

    /** valueOf */
    public static LongTag m_128882_(long value) { return new LongTag(value); }

    @Override public byte m_7060_() { return 4; }
    @Override public Number m_8103_() { return value; }
    @Override public String toString() { return value + "L"; }
}
