// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core;

/** Registry contents live in ForgeRegistries here, so one empty access serves every level. */
public interface RegistryAccess extends HolderLookup.Provider {
    /** EMPTY */
    RegistryAccess f_243945_ = new RegistryAccess() {};
}
