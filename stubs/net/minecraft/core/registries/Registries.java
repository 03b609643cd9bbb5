// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;

public final class Registries {
    /**
     * The key is read from the Forge registry here, whereas the game builds it itself from the
     * name of its own registry.
     */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ForgeRegistries.CREATIVE_MODE_TABS.getRegistryKey();
}
