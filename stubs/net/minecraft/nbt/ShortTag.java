// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public class ShortTag extends NumericTag {
    ShortTag(short v) { super(v); }
    public static ShortTag m_129258_(short v) { return new ShortTag(v); }
    @Override public byte m_7060_() { return 2; }
    @Override public String toString() { return value + "s"; }
}
