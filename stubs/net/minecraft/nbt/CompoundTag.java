// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();
    @Override public byte m_7060_() { return 10; }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }
    public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
    public void m_128356_(String key, long v) { tags.put(key, LongTag.m_128882_(v)); }
    public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }
    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128425_(String key, int type) {
        int actual = tags.containsKey(key) ? tags.get(key).m_7060_() : 0;
        return actual == type || type == 99 && actual >= 1 && actual <= 6;
    }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }
    private NumericTag number(String key) { return m_128425_(key, 99) ? (NumericTag) tags.get(key) : IntTag.m_128679_(0); }
    public byte m_128445_(String key) { return number(key).m_8103_().byteValue(); }
    public int m_128451_(String key) { return number(key).m_8103_().intValue(); }
    public long m_128454_(String key) { return number(key).m_8103_().longValue(); }
    public float m_128457_(String key) { return number(key).m_8103_().floatValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { return m_128425_(key, 8) ? tags.get(key).m_7916_() : ""; }
    public CompoundTag m_128469_(String key) { return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }
    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag t && t.data.length == 4; }
    public UUID m_128342_(String key) {
        // There is no length check here, so a shorter array throws an index error and a longer one
        // silently uses its first four ints; the real class rejects any length but 4.
        int[] a = ((IntArrayTag) tags.get(key)).data;
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value.m_6426_()));
        return copy;
    }
    @Override public String toString() {
        StringBuilder out = new StringBuilder("{");
        new TreeMap<>(tags).forEach((key, value) -> out.append(out.length() > 1 ? "," : "")
                .append(key.matches("[A-Za-z0-9._+-]+") ? key : Tag.quote(key)).append(':').append(value));
        return out.append('}').toString();
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
