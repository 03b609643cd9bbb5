// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

/** A system message; overlay puts it above the hotbar instead of in the chat. */
public record ClientboundSystemChatPacket(Component f_237849_, boolean f_240374_) implements Packet<ClientGamePacketListener> {
    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_213990_(this); }
}
