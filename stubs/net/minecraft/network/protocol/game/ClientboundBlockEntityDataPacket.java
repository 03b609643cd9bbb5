// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final BlockEntityType<?> type;
    @Nullable private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
        this.pos = pos;
        this.type = type;
        this.tag = tag.m_128456_() ? null : tag;
    }

    /** create: carries the block entity's update tag, taken now. */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity entity) {
        return new ClientboundBlockEntityDataPacket(entity.m_58899_(), entity.m_58903_(), entity.m_5995_());
    }

    /** getPos */
    public BlockPos m_131704_() { return pos; }
    /** getType */
    public BlockEntityType<?> m_195645_() { return type; }
    /** getTag */
    @Nullable public CompoundTag m_131708_() { return tag; }

    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_7545_(this); }
}
