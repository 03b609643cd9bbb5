// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class LongTag extends NumericTag {
    LongTag(long v) { super(v); }
    public static LongTag m_128882_(long v) { return new LongTag(v); }
    @Override public byte m_7060_() { return 4; }
    @Override public String toString() { return value + "L"; }
}
