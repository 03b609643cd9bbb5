// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;
import net.minecraft.network.PacketListener;
/**
 * Only five of the game's many handlers.
 */
public interface ClientGamePacketListener extends PacketListener {
    void m_7545_(ClientboundBlockEntityDataPacket packet);
    void m_6773_(ClientboundBlockUpdatePacket packet);
    void m_5980_(ClientboundOpenScreenPacket packet);
    void m_6327_(ClientboundUpdateRecipesPacket packet);
    void m_213990_(ClientboundSystemChatPacket packet);
}
