package com.callemex.csgobox.packet;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's one channel. Client and server must run the same protocol version. */
public final class Networking {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("csgobox", "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);
    private static int nextId;

    private Networking() {}

    /**
     * Ids follow registration order, so both sides must register the same packets in the same
     * order. Each packet is bound to its direction, so a client cannot send a client-bound one.
     */
    public static void register() {
        NetworkDirection toClient = NetworkDirection.PLAY_TO_CLIENT, toServer = NetworkDirection.PLAY_TO_SERVER;
        add(PacketAcquisition.class, PacketAcquisition::toBytes, PacketAcquisition::new, PacketAcquisition::handle, toClient);
        add(PacketBoxCatalog.class, PacketBoxCatalog::toBytes, PacketBoxCatalog::new, PacketBoxCatalog::handle, toClient);
        add(PacketBoxPreview.class, PacketBoxPreview::toBytes, PacketBoxPreview::new, PacketBoxPreview::handle, toClient);
        add(PacketBoxRewardNames.class, PacketBoxRewardNames::toBytes, PacketBoxRewardNames::new, PacketBoxRewardNames::handle, toClient);
        add(PacketDeleteBox.class, PacketDeleteBox::toBytes, PacketDeleteBox::new, PacketDeleteBox::handle, toServer);
        add(PacketEditorState.class, PacketEditorState::toBytes, PacketEditorState::new, PacketEditorState::handle, toClient);
        add(PacketLoadBox.class, PacketLoadBox::toBytes, PacketLoadBox::new, PacketLoadBox::handle, toServer);
        add(PacketSaveBox.class, PacketSaveBox::toBytes, PacketSaveBox::new, PacketSaveBox::handle, toServer);
        add(PacketTestBox.class, PacketTestBox::toBytes, PacketTestBox::new, PacketTestBox::handle, toServer);
        add(PacketBoxResult.class, PacketBoxResult::toBytes, PacketBoxResult::new, PacketBoxResult::handle, toClient);
        add(PacketPreviewHeartbeat.class, PacketPreviewHeartbeat::toBytes, PacketPreviewHeartbeat::new, PacketPreviewHeartbeat::handle, toServer);
        add(PacketOpenBox.class, PacketOpenBox::toBytes, PacketOpenBox::new, PacketOpenBox::handle, toServer);
    }

    private static <M> void add(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {
        INSTANCE.registerMessage(nextId++, type, encoder, decoder, handler, Optional.of(direction));
    }

    public static void sendToPlayerClient(Object message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
