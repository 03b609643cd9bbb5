// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.*;
public record ClientboundBlockEntityDataPacket(BlockPos m_131704_, BlockEntityType<?> m_195645_, @Nullable CompoundTag m_131708_) implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity entity) {
        CompoundTag tag = entity.m_5995_();
        return new ClientboundBlockEntityDataPacket(entity.m_58899_(), entity.m_58903_(), tag.m_128456_() ? null : tag);
    }
    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_7545_(this); }
}
