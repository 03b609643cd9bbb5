// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;
import javax.annotation.Nullable;

/** Named tags. Typed getters give 0/""/empty for a missing key or another type, as the game does. */
public class CompoundTag implements Tag {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, Tag> tags = new HashMap<>();

    @Override public byte m_7060_() { return 10; }

    /** put */
    @Nullable public Tag m_128365_(String key, Tag tag) { return tags.put(key, java.util.Objects.requireNonNull(tag)); }
    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }     // putByte
    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }       // putInt
    public void m_128356_(String key, long v) { tags.put(key, LongTag.m_128882_(v)); }     // putLong
    public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }   // putFloat
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); } // putString
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }   // putBoolean
    public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }      // putIntArray
    /** putUUID: four ints, most significant first. */
    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        m_128385_(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }


    /** getTagType: 0 when missing. */
    public byte m_128435_(String key) { Tag t = tags.get(key); return t == null ? 0 : t.m_7060_(); }
    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /** contains(key, type): 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        int actual = m_128435_(key);
        return actual == type || type == 99 && actual >= 1 && actual <= 6;
    }
    /** remove */
    public void m_128473_(String key) { tags.remove(key); }
    /** getAllKeys */

    /** isEmpty */
    public boolean m_128456_() { return tags.isEmpty(); }

    private NumericTag number(String key) { return m_128425_(key, 99) ? (NumericTag) tags.get(key) : IntTag.m_128679_(0); }
    public byte m_128445_(String key) { return number(key).m_7063_(); }     // getByte
    public int m_128451_(String key) { return number(key).m_7047_(); }      // getInt
    public long m_128454_(String key) { return number(key).m_7046_(); }     // getLong
    public float m_128457_(String key) { return number(key).m_7057_(); }    // getFloat
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }    // getBoolean
    /** getString */
    public String m_128461_(String key) { return m_128425_(key, 8) ? tags.get(key).m_7916_() : ""; }
    /** getIntArray */
    public int[] m_128465_(String key) { return m_128425_(key, 11) ? ((IntArrayTag) tags.get(key)).m_128648_() : new int[0]; }
    /** getCompound: a detached empty compound when missing. */
    public CompoundTag m_128469_(String key) { return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag(); }
    /** getList(key, elementType): the list only when empty or of that element type. */
    public ListTag m_128437_(String key, int type) {
        if (m_128425_(key, 9)) {
            ListTag list = (ListTag) tags.get(key);
            if (list.isEmpty() || list.m_7264_() == type) return list;
        }
        return new ListTag();
    }
    /** hasUUID */
    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag t && t.m_128648_().length == 4; }
    /** getUUID */
    public UUID m_128342_(String key) {
        int[] a = m_128465_(key);
        if (a.length != 4) throw new IllegalArgumentException("Could not read UUID: expected 4 ints, got " + a.length);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** merge: nested compounds merge, everything else is replaced by a copy. */
    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((key, value) -> {
            if (value instanceof CompoundTag c && tags.get(key) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(key, value.m_6426_());
        });
        return this;
    }

    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value.m_6426_()));
        return copy;
    }

    /** SNBT with sorted keys, quoting keys that are not plain. */
    @Override public String toString() {
        StringBuilder out = new StringBuilder("{");
        new TreeMap<>(tags).forEach((key, value) -> out.append(out.length() > 1 ? "," : "")
                .append(PLAIN_KEY.matcher(key).matches() ? key : Tag.quote(key)).append(':').append(value));
        return out.append('}').toString();
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
