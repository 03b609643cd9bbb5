// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class IntTag extends NumericTag {
    IntTag(int v) { super(v); }
    public static IntTag m_128679_(int v) { return new IntTag(v); }
    @Override public byte m_7060_() { return 3; }
    @Override public String toString() { return value + ""; }
}
