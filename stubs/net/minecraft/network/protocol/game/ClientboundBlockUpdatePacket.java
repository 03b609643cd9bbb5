// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.state.BlockState;
/**
 * Has no buffer form; the game's packet writes and reads its fields.
 */
public class ClientboundBlockUpdatePacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final BlockState blockState;
    public ClientboundBlockUpdatePacket(BlockPos pos, BlockState state) { this.pos = pos; this.blockState = state; }
    public BlockPos m_131749_() { return pos; }
    public BlockState m_131746_() { return blockState; }
    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_6773_(this); }
}
