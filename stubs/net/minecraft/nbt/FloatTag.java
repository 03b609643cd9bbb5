// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class FloatTag extends NumericTag {
    FloatTag(float v) { super(v); }
    public static FloatTag m_128566_(float v) { return new FloatTag(v); }
    @Override public byte m_7060_() { return 5; }
    @Override public String toString() { return value + "f"; }
}
