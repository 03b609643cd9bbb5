// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
public abstract class NumericTag implements Tag {
    final Number value;
    NumericTag(Number value) { this.value = value; }
    public Number m_8103_() { return value; }
    @Override public Tag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
