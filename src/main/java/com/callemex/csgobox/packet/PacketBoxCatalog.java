/*
 * Sends the list of box catalog entries to the client, where handle passes the whole packet to
 * ClientPackets.catalog. Each entry is an id, a name and an appearance string. The reader accepts
 * at most 512 entries and returns an unmodifiable copy.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.gui.client.ClientPackets;
import com.callemex.csgobox.item.BoxCatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PacketBoxCatalog(List<BoxCatalog.Entry> entries) {
    public PacketBoxCatalog(FriendlyByteBuf buffer) { this(readEntries(buffer)); }

    private static List<BoxCatalog.Entry> readEntries(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        // The count prefix is checked before any entry is read, so a count such as 513 fails at
        // once.
        if (size < 0 || size > 512) throw new IllegalArgumentException("Oversized pool catalog");
        List<BoxCatalog.Entry> result = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            result.add(new BoxCatalog.Entry(buffer.m_130136_(128), buffer.m_130136_(128), buffer.m_130136_(32)));
        }
        return List.copyOf(result);
    }

    /**
     * Each entry writes id, name and appearance with limits 128, 128 and 32, matching readEntries.
     */
    public void toBytes(FriendlyByteBuf buffer) { buffer.m_236828_(entries, (buf, entry) -> { buf.m_130072_(entry.id(), 128); buf.m_130072_(entry.name(), 128); buf.m_130072_(entry.appearance(), 32); }); }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPackets.catalog(this)));
        ctx.setPacketHandled(true);
    }
}
