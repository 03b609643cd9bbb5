// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
public interface BlockGetter {
    @Nullable BlockEntity m_7702_(BlockPos pos);
    BlockState m_8055_(BlockPos pos);
    /**
     * Defaults to no fluid everywhere; in the game this method is abstract.
     */
    default FluidState m_6425_(BlockPos pos) { return FluidState.EMPTY; }
    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity entity = m_7702_(pos);
        return entity != null && entity.m_58903_() == type ? Optional.of((T) entity) : Optional.empty();
    }
}
