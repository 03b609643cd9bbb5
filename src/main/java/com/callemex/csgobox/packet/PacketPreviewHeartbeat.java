package com.callemex.csgobox.packet;

import com.callemex.csgobox.server.BoxService;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Sent while the preview screen is open, so the server keeps that preview session alive. */
public record PacketPreviewHeartbeat(UUID token) {
    public PacketPreviewHeartbeat(FriendlyByteBuf buffer) { this(buffer.m_130259_()); }

    public void toBytes(FriendlyByteBuf buffer) { buffer.m_130077_(token); }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // BoxService renews only a session whose slot and stack still match.
            if (player != null) BoxService.keepPreviewAlive(player, token);
        });
        ctx.setPacketHandled(true);
    }
}
