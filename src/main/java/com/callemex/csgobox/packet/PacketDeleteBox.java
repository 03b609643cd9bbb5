/*
 * A client request to delete a box in the editor, named by id and revision and tagged with the
 * container and request ids that the reply echoes. The server runs the deletion from the queued
 * work and answers the sender with a PacketEditorState.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.CsgoBox;
import com.callemex.csgobox.server.EditorDeleteBox;

import java.io.IOException;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record PacketDeleteBox(int containerId, int requestId, String id, String revision) {
    public PacketDeleteBox(FriendlyByteBuf buffer) {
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
            // Without a sending player there is no one to answer, so the request is dropped.
            if (player == null) return;
            try {
                String error = EditorDeleteBox.delete(player, containerId, requestId, id, revision);
                Networking.sendToPlayerClient(PacketEditorState.deleteResult(containerId, requestId, error), player);
            } catch (IOException | RuntimeException exception) {
                CsgoBox.LOGGER.warn("Cannot delete editor pool {}", id, exception);
                Networking.sendToPlayerClient(PacketEditorState.failure(containerId, requestId, exception.getMessage()), player);
            }
        });
        ctx.setPacketHandled(true);
    }
}
