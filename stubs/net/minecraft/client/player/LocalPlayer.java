// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.player;
import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
public class LocalPlayer extends Player {
    public final ClientPacketListener f_108617_;
    private final Minecraft minecraft;
    private int permissionLevel;
    private boolean creative;
    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, GameProfile profile) {
        super(level, new BlockPos(0, 64, 0), 0F, profile);
        this.minecraft = minecraft;
        this.f_108617_ = connection;
    }
    public void m_108648_(int level) { permissionLevel = level; }
    @Override public boolean m_20310_(int level) { return permissionLevel >= level; }
    /**
     * Always false, as nothing sets the flag; the real player reads creative mode from its player
     * info.
     */
    @Override public boolean m_7500_() { return creative; }
    @Override public void m_5661_(Component message, boolean actionBar) { minecraft.m_240442_().m_240494_(message, actionBar); }
}
