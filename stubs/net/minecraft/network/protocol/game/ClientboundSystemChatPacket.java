// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
public record ClientboundSystemChatPacket(Component f_237849_, boolean f_240374_) implements Packet<ClientGamePacketListener> {
    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_213990_(this); }
}
