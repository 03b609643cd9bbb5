/*
 * Sends the public reward names of one box to the client, which swaps them in through
 * BoxCatalog.replaceRewardNames. The compact constructor also runs for decoded packets. So the id
 * must pass BoxDefinition.validId and the list may hold at most 256 names, and RewardName checks
 * each name as well.
 */
package com.callemex.csgobox.packet;

import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.item.BoxCatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PacketBoxRewardNames(String id, List<RewardName> rewards) {
    public PacketBoxRewardNames {
        if (!BoxDefinition.validId(id) || rewards.size() > 256)
            throw new IllegalArgumentException("Invalid reward-name summary");
        // The stored list is an unmodifiable copy, so later changes to the caller's list do not
        // reach the packet.
        rewards = List.copyOf(rewards);
    }
    public PacketBoxRewardNames(FriendlyByteBuf buffer) { this(buffer.m_130136_(128), readRewards(buffer)); }

    private static List<RewardName> readRewards(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        // Checking the count first stops an oversized prefix before any entry is read.
        if (size < 0 || size > 256) throw new IllegalArgumentException("Oversized reward-name summary");
        List<RewardName> rewards = new ArrayList<>(size);
        for (int index = 0; index < size; index++) rewards.add(new RewardName(buffer));
        return rewards;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130072_(id, 128);
        buffer.m_236828_(rewards, (buf, reward) -> reward.write(buf));
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> BoxCatalog.replaceRewardNames(id, rewards)));
        ctx.setPacketHandled(true);
    }
}
