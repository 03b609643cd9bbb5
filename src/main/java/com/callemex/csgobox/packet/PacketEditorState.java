/*
 * The server's reply to the editor's load, save, test and delete requests, echoing the container
 * and request ids from the request. A successful load or save fills json and revision. The other
 * factories leave those two empty and put any message in error. On the client, handle gives the
 * packet to the open screen only when that screen is a CsgoBoxCraftScreen; otherwise the packet is
 * dropped.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.config.BoxConfigStore;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.BoxEditorCodec;
import com.callemex.csgobox.gui.CsgoBoxCraftScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PacketEditorState(int containerId, int requestId, boolean saved, String json,
        String revision, String error) {
    /**
     * The limits MAX_JSON, 64 and 2048 must match toBytes.
     */
    public PacketEditorState(FriendlyByteBuf buffer) {
        this(buffer.m_130242_(), buffer.m_130242_(), buffer.readBoolean(),
                buffer.m_130136_(BoxEditorCodec.MAX_JSON), buffer.m_130136_(64),
                buffer.m_130136_(2048));
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130130_(containerId); buffer.m_130130_(requestId); buffer.writeBoolean(saved);
        buffer.m_130072_(json, BoxEditorCodec.MAX_JSON); buffer.m_130072_(revision, 64);
        buffer.m_130072_(error, 2048);
    }

    public static PacketEditorState success(int containerId, int requestId, boolean saved, BoxDefinition box) {
        // The revision is computed from the same box whose JSON is sent, so both describe one
        // definition.
        return new PacketEditorState(containerId, requestId, saved, BoxEditorCodec.encode(box), BoxConfigStore.revision(box), "");
    }

    public static PacketEditorState failure(int containerId, int requestId, String error) {
        return new PacketEditorState(containerId, requestId, false, "", "",
                error == null ? "Unknown error" : error.substring(0, Math.min(2048, error.length())));
    }

    public static PacketEditorState testResult(int containerId, int requestId, String error) {
        return new PacketEditorState(containerId, requestId, false, "", "", error);
    }

    public static PacketEditorState deleteResult(int containerId, int requestId, String error) {
        return new PacketEditorState(containerId, requestId, false, "", "", error);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            if (Minecraft.m_91087_().f_91080_ instanceof CsgoBoxCraftScreen screen) screen.receive(this);
        }));
        ctx.setPacketHandled(true);
    }
}
