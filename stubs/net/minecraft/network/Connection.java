// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network;
import javax.annotation.Nullable;
import net.minecraft.network.protocol.Packet;
public class Connection {
    @Nullable private PacketListener listener;
    public void m_129505_(PacketListener listener) { this.listener = listener; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_129512_(Packet<?> packet) {
        // Delivers straight to the listener; the game encodes and sends it over the network.
        if (listener != null) ((Packet) packet).m_5797_(listener);
    }
}
