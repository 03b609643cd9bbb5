// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.MenuType;
/**
 * Has no buffer form, unlike the game's packet.
 */
public class ClientboundOpenScreenPacket implements Packet<ClientGamePacketListener> {
    private final int containerId;
    private final MenuType<?> type;
    private final Component title;
    public ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title) {
        this.containerId = containerId;
        this.type = type;
        this.title = title;
    }
    public int m_132625_() { return containerId; }
    public MenuType<?> m_132628_() { return type; }
    public Component m_132629_() { return title; }
    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_5980_(this); }
}
