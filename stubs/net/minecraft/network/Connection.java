// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;

/**
 * One JVM holds both sides, so a connection is the pipe toward the other side: a packet sent
 * through it is handled at once by the listener set on it (none set: the packet is dropped).
 */
public class Connection {
    @Nullable private PacketListener listener;

    /** setListener */
    public void m_129505_(PacketListener listener) { this.listener = listener; }


    /** send */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_129512_(Packet<?> packet) {
        if (listener != null) ((Packet) packet).m_5797_(listener);
    }
}
