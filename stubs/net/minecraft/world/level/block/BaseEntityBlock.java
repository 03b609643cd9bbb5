// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) { super(properties); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
    @SuppressWarnings("unchecked")
    @Nullable protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(
            BlockEntityType<A> actual, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        return expected == actual ? (BlockEntityTicker<A>) ticker : null;
    }
}
