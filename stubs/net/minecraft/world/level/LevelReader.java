// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;

public interface LevelReader extends BlockGetter {
    /** isClientSide */
    /** registryAccess */
    RegistryAccess m_9598_();

    /** enabledFeatures */
    FeatureFlagSet m_246046_();

}
