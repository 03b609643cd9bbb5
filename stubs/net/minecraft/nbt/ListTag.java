// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
import java.util.ArrayList;
import java.util.stream.Collectors;
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte m_7060_() { return 9; }
    public int m_7264_() { return isEmpty() ? 0 : get(0).m_7060_(); }
    @Override public void add(int i, Tag tag) { check(tag); super.add(i, tag); }
    @Override public boolean add(Tag tag) { check(tag); return super.add(tag); }
    /**
     * Only add runs this check; set and addAll inherited from ArrayList let a mismatched type in,
     * which the real list rejects.
     */
    private void check(Tag tag) {
        if (!isEmpty() && tag.m_7060_() != m_7264_()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + m_7264_());
    }
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }
    @Override public String toString() { return stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]")); }
}
