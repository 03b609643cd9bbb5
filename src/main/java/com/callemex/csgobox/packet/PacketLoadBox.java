/*
 * A client request to load one box definition, by id, into the open editor. On the server it reads
 * the definition through CsgoBoxManage.readForEditing. It replies with a PacketEditorState that
 * echoes the container and request ids.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.gui.CsgoBoxCraftMenu;

import java.io.IOException;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public record PacketLoadBox(int containerId, int requestId, String id) {
    public PacketLoadBox(FriendlyByteBuf buffer) {
        this(buffer.m_130242_(), buffer.m_130242_(), buffer.m_130136_(128));
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130130_(containerId); buffer.m_130130_(requestId); buffer.m_130072_(id, 128);
    }

    /**
     * Nothing is sent back unless every check passes. The sender must have permission level 2 and
     * be alive. The open menu must be the editor with the same containerId, and still valid for
     * the player.
     */
    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null || !player.m_20310_(2) || !player.m_6084_()) return;
            AbstractContainerMenu menu = player.f_36096_;
            if (!(menu instanceof CsgoBoxCraftMenu editor) || editor.f_38840_ != containerId
                    || !menu.m_6875_(player)) return;
            try {
                BoxDefinition box = CsgoBoxManage.readForEditing(id);
                // A null result is answered as a failure carrying the fixed string
                // message.csgobox.unknown_box. A found box goes out through success with saved
                // false, since nothing was written.
                Networking.sendToPlayerClient(box == null
                        ? PacketEditorState.failure(containerId, requestId, "message.csgobox.unknown_box")
                        : PacketEditorState.success(containerId, requestId, false, box), player);
            } catch (IOException exception) {
                Networking.sendToPlayerClient(PacketEditorState.failure(containerId, requestId, exception.getMessage()), player);
            }
        });
        ctx.setPacketHandled(true);
    }
}
