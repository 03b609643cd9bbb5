package com.callemex.csgobox.packet;

import com.callemex.csgobox.gui.client.ClientPackets;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * The outcome of one open request. A failure is an empty reward with grade 0, which closes the
 * client screen.
 */
public record PacketBoxResult(UUID token, ItemStack reward, int grade) {
    public PacketBoxResult {
        if (grade < 0 || grade > 5) throw new IllegalArgumentException("Invalid reward grade");
    }

    public PacketBoxResult(FriendlyByteBuf buffer) { this(buffer.m_130259_(), buffer.m_130267_(), buffer.m_130242_()); }

    public void toBytes(FriendlyByteBuf buffer) { buffer.m_130077_(token); buffer.m_130055_(reward); buffer.m_130130_(grade); }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPackets.result(this)));
        ctx.setPacketHandled(true);
    }
}
