// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server.packs.resources;

/** The stand-in loads no resource packs: every manager is empty. */
public interface ResourceManager {
    enum Empty implements ResourceManager { INSTANCE }
}
