package com.callemex.csgobox.packet;

import com.callemex.csgobox.server.BoxService;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** The preview screen's open request; the server answers every token with a PacketBoxResult. */
public record PacketOpenBox(UUID token) {
    public PacketOpenBox(FriendlyByteBuf buffer) { this(buffer.m_130259_()); }

    public void toBytes(FriendlyByteBuf buffer) { buffer.m_130077_(token); }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // The session check, consumption and the draw all happen in BoxService.open.
            if (player != null) BoxService.open(player, token);
        });
        ctx.setPacketHandled(true);
    }
}
