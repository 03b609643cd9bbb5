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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Every message is written by its encoder into a FriendlyByteBuf behind a one-byte index, read
 * back by its decoder and handled on the other side, synchronously (one JVM holds both sides).
 */
public class SimpleChannel {
    /** The server player whose client runs in this JVM; the host sets it on login (null: no client). */
    public static Supplier<ServerPlayer> connectedPlayer = () -> null;

    private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                            Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        if (index < 0 || index > 255 || byIndex.containsKey(index) || byType.containsKey(type))
            throw new IllegalArgumentException("Duplicate or bad message index " + index + " / " + type.getName() + " on " + name);
        var codec = new Codec<>(index, type, encoder, decoder, handler, direction);
        byIndex.put(index, codec);
        byType.put(type, codec);
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = connectedPlayer.get();
        if (sender == null) throw new IllegalStateException("No client is connected to send " + message);
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** Only the one client in this JVM can receive; other targeted players have no connection. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer client = connectedPlayer.get();
        if (client != null && target.players().get().contains(client))
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        var codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (codec.direction().isPresent() && codec.direction().get() != direction)
            throw new IllegalStateException(message.getClass().getSimpleName() + " is " + codec.direction().get() + " only");
        var out = new FriendlyByteBuf(Unpooled.buffer());
        out.writeByte(codec.index());
        codec.encoder().accept(message, out);
        // The other side reads its own copy of the bytes, as off the wire.
        var in = new FriendlyByteBuf(Unpooled.copiedBuffer(out));
        var read = (Codec<M>) byIndex.get((int) in.readUnsignedByte());
        M decoded = read.decoder().apply(in);
        if (in.isReadable())
            throw new IllegalStateException(in.readableBytes() + " bytes left unread by " + read.type().getSimpleName() + "'s decoder");
        var context = new NetworkEvent.Context(direction, sender);
        read.handler().accept(decoded, () -> context);
    }

    public static final class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final Optional<NetworkDirection> direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int index, Optional<NetworkDirection> direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        public void add() { channel.registerMessage(index, type, encoder, decoder, handler, direction); }
    }
}
