// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
import java.util.Arrays;
public class IntArrayTag implements Tag {
    final int[] data;
    public IntArrayTag(int[] data) { this.data = data; }
    @Override public byte m_7060_() { return 11; }
    @Override public Tag m_6426_() { return new IntArrayTag(data.clone()); }
    @Override public String toString() { return Arrays.toString(data).replace("[", "[I;").replace(" ", ""); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
