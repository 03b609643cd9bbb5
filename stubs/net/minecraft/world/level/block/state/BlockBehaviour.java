// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable block behaviour; BlockStateBase forwards each state call to its block. */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { f_60439_ = properties; }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    /** getDrops: no loot tables in the stand-in, so a plain block drops nothing. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return List.of(); }
    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
    /** onRemove: the block entity goes when the block itself is replaced. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
        if (state.m_155947_() && !state.m_60713_(next.m_60734_())) level.m_46747_(pos);
    }
    /** getPushReaction */
    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        boolean canOcclude = true;
        boolean isAir;
        PushReaction pushReaction = PushReaction.NORMAL;

        private Properties() {}

        /** of */
        public static Properties m_284310_() { return new Properties(); }
        /** mapColor */
        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        /** strength */
        public Properties m_60978_(float strength) { destroyTime = strength; explosionResistance = strength; return this; }
        /** sound */
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }
        /** pushReaction */
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        /** air */
        public Properties m_60996_() { isAir = true; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState m_7160_();

        /** getBlock */
        public Block m_60734_() { return f_61112_; }
        /** is(Block) */
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        /** isAir */
        public boolean m_60795_() { return f_61112_.f_60439_.isAir; }
        /** getDestroySpeed */
        /** rotate */
        public BlockState m_60717_(Rotation rotation) { return f_61112_.m_6843_(m_7160_(), rotation); }
        /** mirror */

        /** getShape */
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); }
        /** getShape(context) */
        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return f_61112_.m_5940_(m_7160_(), level, pos, context); }
        /** canSurvive */
        public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(m_7160_(), level, pos); }
        /** updateShape */
        public BlockState m_60728_(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(m_7160_(), direction, neighbor, level, pos, neighborPos);
        }
        /** use */
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }
        /** onPlace */
        public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { f_61112_.m_6807_(m_7160_(), level, pos, old, moving); }
        /** onRemove */
        public void m_60753_(Level level, BlockPos pos, BlockState next, boolean moving) { f_61112_.m_6810_(m_7160_(), level, pos, next, moving); }
        /** getDrops */
        public List<ItemStack> m_287290_(LootParams.Builder params) { return f_61112_.m_49635_(m_7160_(), params); }
        /** hasBlockEntity */
        public boolean m_155947_() { return f_61112_ instanceof EntityBlock; }
        /** getTicker */
        @Nullable public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) {
            return f_61112_ instanceof EntityBlock entityBlock ? entityBlock.m_142354_(level, m_7160_(), type) : null;
        }
        /** getPushReaction */
        /** isFaceSturdy: the shape covers the whole face on that side of the block. */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
            for (AABB box : m_60808_(level, pos).m_83299_()) {
                boolean full = switch (face) {
                    case UP -> box.f_82292_ >= 1 && covers(box.f_82288_, box.f_82291_, box.f_82290_, box.f_82293_);
                    case DOWN -> box.f_82289_ <= 0 && covers(box.f_82288_, box.f_82291_, box.f_82290_, box.f_82293_);
                    case NORTH -> box.f_82290_ <= 0 && covers(box.f_82288_, box.f_82291_, box.f_82289_, box.f_82292_);
                    case SOUTH -> box.f_82293_ >= 1 && covers(box.f_82288_, box.f_82291_, box.f_82289_, box.f_82292_);
                    case WEST -> box.f_82288_ <= 0 && covers(box.f_82289_, box.f_82292_, box.f_82290_, box.f_82293_);
                    case EAST -> box.f_82291_ >= 1 && covers(box.f_82289_, box.f_82292_, box.f_82290_, box.f_82293_);
                };
                if (full) return true;
            }
            return false;
        }

        private static boolean covers(double a1, double a2, double b1, double b2) { return a1 <= 0 && a2 >= 1 && b1 <= 0 && b2 >= 1; }

        /** Forge: onDestroyedByPlayer */
        public boolean onDestroyedByPlayer(Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
            return f_61112_.onDestroyedByPlayer(m_7160_(), level, pos, player, willHarvest, fluid);
        }
    }
}
