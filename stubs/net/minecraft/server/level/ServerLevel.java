// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }
    @Override public MinecraftServer m_7654_() { return server; }
    @Override public RecipeManager m_7465_() { return server.m_129894_(); }
    @Override public List<ServerPlayer> m_6907_() {
        return liveEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }
    public void m_8834_(ServerPlayer player) { m_7967_(player); }
    public void m_8793_(BooleanSupplier hasTimeLeft) { tickTimeAndBlockEntities(); }
    /**
     * Sends at once to every player in the level; the game marks the block changed and sends it
     * next tick to players watching that chunk.
     */
    @Override public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {
        BlockEntity entity = state.m_155947_() ? m_7702_(pos) : null;
        Packet<?> data = entity == null ? null : entity.m_58483_();
        for (ServerPlayer player : m_6907_()) {
            if (player.f_8906_ == null) continue;
            player.f_8906_.m_9829_(new ClientboundBlockUpdatePacket(pos, state));
            if (data != null) player.f_8906_.m_9829_(data);
        }
    }
}
