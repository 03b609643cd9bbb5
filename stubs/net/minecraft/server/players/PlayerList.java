// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server.players;
import java.util.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Integer> ops = new HashMap<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    /**
     * Skips the login packet, saved data, join message and recipe sync the game handles when a
     * player joins.
     */
    public void m_11261_(Connection connection, ServerPlayer player) {
        new ServerGamePacketListenerImpl(server, connection, player);
        players.add(player);
        player.m_284548_().m_8834_(player);
    }
    public void m_11286_(ServerPlayer player) {
        player.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }
    public List<ServerPlayer> m_11314_() { return players; }
    public void m_11268_(Packet<?> packet) { players.forEach(p -> p.f_8906_.m_9829_(packet)); }
    public void op(GameProfile profile, int level) {
        if (level <= 0) ops.remove(profile.getId()); else ops.put(profile.getId(), level);
    }
    public int permissionLevel(GameProfile profile) { return ops.getOrDefault(profile.getId(), 0); }
}
