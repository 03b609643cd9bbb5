// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block.state;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected BlockBehaviour(Properties properties) { f_60439_ = properties; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    /**
     * Always empty here, where the game rolls the block's loot table.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return List.of(); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
        if (state.m_155947_() && !state.m_60713_(next.m_60734_())) level.m_46747_(pos);
    }
    // Only isAir is read; the other settings are accepted and dropped.
    public static class Properties {
        boolean isAir;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_278166_(PushReaction reaction) { return this; }
        public Properties m_60996_() { isAir = true; return this; }
    }
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }
        protected abstract BlockState m_7160_();
        public Block m_60734_() { return f_61112_; }
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        public boolean m_60795_() { return f_61112_.f_60439_.isAir; }
        public BlockState m_60717_(Rotation rotation) { return f_61112_.m_6843_(m_7160_(), rotation); }
        public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(m_7160_(), level, pos); }
        public BlockState m_60728_(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(m_7160_(), direction, neighbor, level, pos, neighborPos);
        }
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }
        public void m_60753_(Level level, BlockPos pos, BlockState next, boolean moving) { f_61112_.m_6810_(m_7160_(), level, pos, next, moving); }
        public List<ItemStack> m_287290_(LootParams.Builder params) { return f_61112_.m_49635_(m_7160_(), params); }
        public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }
        @Nullable public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) {
            return f_61112_ instanceof EntityBlock entityBlock ? entityBlock.m_142354_(level, m_7160_(), type) : null;
        }
        // isFaceSturdy: a box of the shape covers the whole face.
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
            // Reads the outline shape with a null context and needs one box to span the face
            // alone; the game tests the merged face of the support shape, so a face covered only
            // by several boxes together counts there but not here.
            for (AABB b : f_61112_.m_5940_(m_7160_(), level, pos, null).m_83299_()) {
                double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
                int a = (face.ordinal() / 2 + 1) % 3, u = (a + 1) % 3, v = (a + 2) % 3;
                boolean edge = face.ordinal() % 2 == 1 ? hi[a] >= 1 : lo[a] <= 0;
                if (edge && lo[u] <= 0 && hi[u] >= 1 && lo[v] <= 0 && hi[v] >= 1) return true;
            }
            return false;
        }
        public boolean onDestroyedByPlayer(Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
            return f_61112_.onDestroyedByPlayer(m_7160_(), level, pos, player, willHarvest, fluid);
        }
    }
}
