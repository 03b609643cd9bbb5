// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Only PLAYER; a target here just holds the supplier.
 */
public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public PacketTarget with(Supplier<T> player) { return new PacketTarget(player); }
    public record PacketTarget(Supplier<?> player) {}
}
