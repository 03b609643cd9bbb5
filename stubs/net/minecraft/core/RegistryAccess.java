// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core;
public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess f_243945_ = new RegistryAccess() {};
}
