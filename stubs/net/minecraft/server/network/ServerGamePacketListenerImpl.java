// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server.network;
import net.minecraft.network.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
public class ServerGamePacketListenerImpl implements PacketListener {
    public final Connection f_9742_;
    private final MinecraftServer server;
    public ServerPlayer f_9743_;
    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.server = server;
        this.f_9742_ = connection;
        this.f_9743_ = player;
        // Unlike the game, does not set itself as the connection's listener.
        player.f_8906_ = this;
    }
    public void m_9829_(Packet<?> packet) { f_9742_.m_129512_(packet); }
}
