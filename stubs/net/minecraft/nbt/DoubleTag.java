// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class DoubleTag extends NumericTag {
    DoubleTag(double v) { super(v); }
    public static DoubleTag m_128500_(double v) { return new DoubleTag(v); }
    @Override public byte m_7060_() { return 6; }
    @Override public String toString() { return value + "d"; }
}
