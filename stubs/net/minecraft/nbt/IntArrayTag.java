// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    /** getAsIntArray */
    public int[] m_128648_() { return data; }

    @Override public byte m_7060_() { return 11; }
    @Override public Tag m_6426_() { return new IntArrayTag(data.clone()); }
    @Override public String toString() {
        StringBuilder out = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) out.append(i == 0 ? "" : ",").append(data[i]);
        return out.append(']').toString();
    }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
