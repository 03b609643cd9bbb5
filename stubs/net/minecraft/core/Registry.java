// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core;

/** Only a type marker here: registry contents live in Forge's registries (ForgeRegistries). */
public interface Registry<T> {}
