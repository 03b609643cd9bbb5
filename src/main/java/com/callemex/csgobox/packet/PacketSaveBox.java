/*
 * A client request to save an edited box, sent as JSON together with a revision string. The server
 * decodes and stores the box, then refreshes acquisitions, sessions and every player's catalog. It
 * replies with a PacketEditorState marked saved that holds the box and the revision computed from
 * it.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.CsgoBox;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.BoxEditorCodec;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.gui.CsgoBoxCraftMenu;
import com.callemex.csgobox.server.BoxService;
import com.callemex.csgobox.server.ConfiguredAcquisition;

import java.io.IOException;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public record PacketSaveBox(int containerId, int requestId, String json, String revision) {
    public PacketSaveBox(FriendlyByteBuf buffer) {
        this(buffer.m_130242_(), buffer.m_130242_(), buffer.m_130136_(BoxEditorCodec.MAX_JSON),
                buffer.m_130136_(64));
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130130_(containerId); buffer.m_130130_(requestId);
        buffer.m_130072_(json, BoxEditorCodec.MAX_JSON); buffer.m_130072_(revision, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // These are the same sender, permission and menu checks as PacketLoadBox; a request
            // that fails any of them gets no reply.
            if (player == null || !player.m_20310_(2) || !player.m_6084_()) return;
            AbstractContainerMenu menu = player.f_36096_;
            if (!(menu instanceof CsgoBoxCraftMenu editor) || editor.f_38840_ != containerId
                    || !menu.m_6875_(player)) return;
            // The steps run in order: decode, save, refresh acquisitions, clear box sessions,
            // resend the catalog to each player in the list, then reply. A throw at any step skips
            // the rest and becomes a failure reply, while steps already done stay done. So a
            // decode error saves nothing.
            try {
                BoxDefinition box = BoxEditorCodec.decode(json);
                CsgoBoxManage.saveDefinition(box, revision);
                ConfiguredAcquisition.refresh(player.f_8924_);
                BoxService.clearSessions();
                player.f_8924_.m_6846_().m_11314_().forEach(BoxService::syncCatalog);
                Networking.sendToPlayerClient(PacketEditorState.success(containerId, requestId, true, box), player);
            } catch (IOException | RuntimeException exception) {
                CsgoBox.LOGGER.warn("Cannot save editor draft", exception);
                Networking.sendToPlayerClient(PacketEditorState.failure(containerId, requestId, exception.getMessage()), player);
            }
        });
        ctx.setPacketHandled(true);
    }
}
