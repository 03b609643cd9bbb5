// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags that all share one type. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    @Override public byte m_7060_() { return 9; }
    /** getElementType */
    public int m_7264_() { return type; }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag tag) { check(tag, list.size() == 1); return list.set(i, tag); }
    @Override public void add(int i, Tag tag) { check(tag, list.isEmpty()); list.add(i, tag); }
    @Override public Tag remove(int i) { Tag old = list.remove(i); if (list.isEmpty()) type = 0; return old; }

    private void check(Tag tag, boolean firstOrOnly) {
        if (tag.m_7060_() == 0) throw new UnsupportedOperationException("Can't add end tag to list");
        if (type != 0 && tag.m_7060_() != type && !firstOrOnly)
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        type = tag.m_7060_();
    }

    /** getCompound(index): an empty compound when the entry is not one. */
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
    /** getString(index) */
    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }
    @Override public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) out.append(i == 0 ? "" : ",").append(list.get(i));
        return out.append(']').toString();
    }
    @Override public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
}
