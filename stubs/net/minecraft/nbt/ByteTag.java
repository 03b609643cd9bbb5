// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class ByteTag extends NumericTag {
    ByteTag(byte v) { super(v); }
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }
    @Override public byte m_7060_() { return 1; }
    @Override public String toString() { return value + "b"; }
}
