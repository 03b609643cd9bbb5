// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.flag.FeatureFlagSet;
public interface LevelReader extends BlockGetter {
    RegistryAccess m_9598_();
    FeatureFlagSet m_246046_();
}
