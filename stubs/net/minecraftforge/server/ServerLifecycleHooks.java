// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
    private static MinecraftServer current;

    private ServerLifecycleHooks() {}

    public static MinecraftServer getCurrentServer() { return current; }

    /** Set by the host when its integrated server starts and cleared when it stops. */
    public static void setCurrentServer(MinecraftServer server) { current = server; }
}
