/*
 * A client request that asks EditorTestBox.give to act on one box, by id and revision, for the
 * sending player. The returned string goes back in a PacketEditorState built by testResult.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.server.EditorTestBox;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record PacketTestBox(int containerId, int requestId, String id, String revision) {
    public PacketTestBox(FriendlyByteBuf buffer) {
        this(buffer.m_130242_(), buffer.m_130242_(), buffer.m_130136_(128), buffer.m_130136_(64));
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130130_(containerId); buffer.m_130130_(requestId);
        buffer.m_130072_(id, 128); buffer.m_130072_(revision, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // The returned text is sent as is, without the null replacement and 2048-character cut
            // that failure applies.
            String error = EditorTestBox.give(player, containerId, requestId, id, revision);
            Networking.sendToPlayerClient(PacketEditorState.testResult(containerId, requestId, error), player);
        });
        ctx.setPacketHandled(true);
    }
}
