// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;
import java.util.function.BiConsumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    @FunctionalInterface public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {}
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) { writeByte(value & 0x7F | 0x80); value >>>= 7; }
        writeByte(value);
        return this;
    }
    public FriendlyByteBuf m_130072_(String text, int maxLength) {
        if (text.length() > maxLength) throw new RuntimeException("String too big (max " + maxLength + ")");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }
    public String m_130136_(int maxLength) {
        int bytes = m_130242_();
        // Only the byte count is checked here; the game's reader also rejects a decoded string
        // longer than maxLength characters.
        if (bytes < 0 || bytes > maxLength * 3 || bytes > readableBytes()) throw new RuntimeException("Bad string length " + bytes);
        String text = toString(readerIndex(), bytes, StandardCharsets.UTF_8);
        readerIndex(readerIndex() + bytes);
        return text;
    }
    public FriendlyByteBuf m_130077_(UUID id) { writeLong(id.getMostSignificantBits()); writeLong(id.getLeastSignificantBits()); return this; }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf m_130083_(Component c) { return m_130072_(Component.Serializer.m_130703_(c), 262144); }
    public Component m_130238_() { return Component.Serializer.m_130701_(m_130136_(262144)); }
    /**
     * Writes a flag and the tag's text form, unlike the game, which writes binary NBT.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        return tag == null ? this : m_130072_(tag.toString(), 2097152);
    }
    public CompoundTag m_130260_() {
        try {
            return readBoolean() ? TagParser.m_129359_(m_130136_(2097152)) : null;
        } catch (Exception e) {
            throw new RuntimeException("Bad NBT in packet", e);
        }
    }
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        m_130130_(((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getID(stack.m_41720_()));
        writeByte(stack.m_41613_());
        // Always sends the tag, while the game sends it only for damageable items or those that
        // override multiplayer NBT.
        return m_130079_(stack.m_41783_());
    }
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getValue(m_130242_()), readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }
    public <T> void m_236828_(Collection<T> items, Writer<T> writer) {
        m_130130_(items.size());
        items.forEach(i -> writer.accept(this, i));
    }
}
