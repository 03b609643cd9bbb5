package com.callemex.csgobox.packet;

import com.callemex.csgobox.config.ConsumptionMode;
import com.callemex.csgobox.gui.client.ClientPackets;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PacketBoxPreview(UUID token, ItemStack box, ItemStack key, List<DisplayReward> rewards,
        List<DisplayReward> legendaryRewards, String consumption) {
    /**
     * The canonical constructor checks every instance, including decoded ones. The consumption
     * string must pass ConsumptionMode.valid. A mode that requires a key is rejected when the key
     * stack is empty.
     */
    public PacketBoxPreview(UUID token, ItemStack box, ItemStack key, List<DisplayReward> rewards,
            List<DisplayReward> legendaryRewards, String consumption) {
        if (!ConsumptionMode.valid(consumption) || ConsumptionMode.parse(consumption).requiresKey() && key.m_41619_())
            throw new IllegalArgumentException("Invalid preview consumption");
        // Each list holds at most 256 entries. Ordinary rewards need grade 1 to 5 and legendary
        // ones exactly grade 5, and no reward stack may be empty.
        if (rewards.size() > 256 || legendaryRewards.size() > 256 || rewards.stream().anyMatch(
                reward -> reward.stack().m_41619_() || reward.grade() < 1 || reward.grade() > 5)
                || legendaryRewards.stream().anyMatch(reward -> reward.stack().m_41619_() || reward.grade() != 5))
            throw new IllegalArgumentException("Invalid preview rewards");
        // The records keep copies, so later changes to the caller's lists do not reach the packet.
        rewards = List.copyOf(rewards);
        legendaryRewards = List.copyOf(legendaryRewards);
        this.token = token;
        this.box = box;
        this.key = key;
        this.rewards = rewards;
        this.legendaryRewards = legendaryRewards;
        this.consumption = consumption;
    }
    public PacketBoxPreview(UUID token, ItemStack box, ItemStack key, List<DisplayReward> rewards,
            List<DisplayReward> legendaryRewards) {
        // With an empty key stack the mode is "box", otherwise "both". For example, a preview
        // with a key stack passes "both".
        this(token, box, key, rewards, legendaryRewards, key.m_41619_() ? "box" : "both");
    }

    public PacketBoxPreview(FriendlyByteBuf buffer) {
        this(buffer.m_130259_(), buffer.m_130267_(), buffer.m_130267_(),
                readRewards(buffer, 256), readRewards(buffer, 256),
                buffer.m_130136_(16));
    }

    /**
     * The count is bounded before the list is allocated. The constructor then checks the grades
     * again.
     */
    private static List<DisplayReward> readRewards(FriendlyByteBuf buffer, int limit) {
        int size = buffer.m_130242_();
        if (size < 0 || size > limit) throw new IllegalArgumentException("Oversized preview rewards");
        List<DisplayReward> result = new ArrayList<>(size);
        for (int index = 0; index < size; index++) result.add(new DisplayReward(buffer));
        return result;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130077_(token); buffer.m_130055_(box); buffer.m_130055_(key);
        buffer.m_236828_(rewards, (buf, reward) -> reward.write(buf));
        buffer.m_236828_(legendaryRewards, (buf, reward) -> reward.write(buf));
        // A consumption string longer than 16 will not fit the 16 limit the reader uses.
        buffer.m_130072_(consumption, 16);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPackets.preview(this)));
        ctx.setPacketHandled(true);
    }
}
