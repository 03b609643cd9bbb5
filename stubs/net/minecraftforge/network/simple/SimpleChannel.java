// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message is written by its encoder behind a one-byte index, read back by its decoder and handled at once. */
public class SimpleChannel {
    /** The server player whose client runs in this JVM; the host sets it at login. */
    public static Supplier<ServerPlayer> connectedPlayer = () -> null;

    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}
    /** Keyed by index and by message class. */
    private final Map<Object, Codec<?>> codecs = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        var codec = new Codec<>(index, encoder, decoder, handler, direction);
        if (codecs.put(index, codec) != null | codecs.put(type, codec) != null)
            throw new IllegalArgumentException("Duplicate message " + index + " / " + type.getName());
    }

    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, connectedPlayer.get()); }

    /** Only the one client in this JVM can receive. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        var client = connectedPlayer.get();
        if (client != null && target.player().get() == client) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        var codec = (Codec<M>) codecs.get(message.getClass());
        if (codec.direction().orElse(direction) != direction) throw new IllegalStateException(message + " sent " + direction);
        var buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(codec.index());
        codec.encoder().accept(message, buf);
        var read = (Codec<M>) codecs.get((int) buf.readUnsignedByte());
        M decoded = read.decoder().apply(buf);
        if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " bytes left unread by the decoder of " + message.getClass());
        var context = new NetworkEvent.Context(direction, sender);
        read.handler().accept(decoded, () -> context);
    }
}
