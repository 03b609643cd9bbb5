/*
 * Defines the block that a placed case becomes: its state holds a facing and an appearance, and
 * each placed block gets a PlacedBoxEntity. Placement picks the appearance from the held stack's
 * box id, and the shape lookup reads both state properties from a table built once per appearance.
 * Using the block hands opening to PlacedBoxOpening on the server. Drops, the pick item and the
 * creative-break refund are all rebuilt from the block entity through asItem, and onRemoved is
 * called on it when the block is replaced by a different block.
 */
package com.callemex.csgobox.block;

import com.callemex.csgobox.config.BoxAppearance;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.EmptyBoxItem;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.server.BoxOpening;
import com.callemex.csgobox.server.PlacedBoxOpening;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class PlacedBoxBlock extends BaseEntityBlock {
    /**
     * The shape table only has keys for NORTH, EAST, SOUTH and WEST, so any other FACING value
     * makes the shape lookup return null.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Kept in the block state so the shape can follow the box's look without reading the block
     * entity.
     */
    public static final EnumProperty<BoxAppearance> APPEARANCE =
            EnumProperty.m_61587_("appearance", BoxAppearance.class);
    /**
     * Filled once in the static block. Each inner map comes from Map.of, so it is immutable after
     * class loading.
     */
    private static final Map<BoxAppearance, Map<Direction, VoxelShape>> SHAPES =
            new EnumMap<>(BoxAppearance.class);
    /**
     * One generator shared by every placed box and passed to PlacedBoxOpening.open on each use.
     */
    private static final Random RANDOM = new Random();

    static {
        // Every appearance gets a shape for each of the four horizontal directions, so the lookup
        // in the shape lookup never misses for those. The front to back range runs along the facing axis:
        // with front 3 and back 12, NORTH and WEST span 3 to 12, while EAST and SOUTH span 4 to
        // 13.
        for (BoxAppearance appearance : BoxAppearance.values()) {
            // Each appearance supplies its own depth and height on a 0 to 16 scale, as the 16 -
            // value mirroring shows, so boxes of different looks get different shapes.
            double front = appearance.front();
            double back = appearance.back();
            double height = appearance.height();
            SHAPES.put(appearance, Map.of(
                    Direction.NORTH, Block.m_49796_(0, 0, front, 16, height, back),
                    Direction.EAST, Block.m_49796_(16 - back, 0, 0, 16 - front, height, 16),
                    Direction.SOUTH, Block.m_49796_(0, 0, 16 - back, 16, height, 16 - front),
                    Direction.WEST, Block.m_49796_(front, 0, 0, back, height, 16)));
        }
    }

    /**
     * NORTH and GOLD only matter for states made without a placement context, because placement
     * overwrites both properties.
     */
    public PlacedBoxBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_)
                .m_60978_(1.5F).m_60918_(SoundType.f_56743_).m_60955_()
                .m_278166_(PushReaction.BLOCK));
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)
                .m_61124_(APPEARANCE, BoxAppearance.GOLD));
    }

    /**
     * ENTITYBLOCK_ANIMATED means the box is drawn by its block entity's renderer rather than a
     * static block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Each placed box gets its own entity, and drops and the pick item are rebuilt from it through
     * asItem.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PlacedBoxEntity(pos, state);
    }

    /**
     * Both properties have to be declared here for the constructor's default state and for
     * placement to set them.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, APPEARANCE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        String id = ItemCsgoBox.boxId(context.m_43722_());
        // On the client no definition is looked up and the appearance comes from BoxCatalog; on
        // the server an id with no definition falls back to GOLD.
        BoxDefinition definition = context.m_43725_().f_46443_
                ? null
                : CsgoBoxManage.find(id);
        // On the server, an id that has a definition takes BoxAppearance.byId of the definition's
        // appearance field.
        BoxAppearance appearance = context.m_43725_().f_46443_
                ? BoxCatalog.appearance(id)
                : definition == null ? BoxAppearance.GOLD : BoxAppearance.byId(definition.appearance());
        // An EmptyBoxItem carries its own appearance, which overrides the id-based choice on both
        // client and server.
        if (context.m_43722_().m_41720_() instanceof EmptyBoxItem) {
            appearance = EmptyBoxItem.appearance(context.m_43722_());
        }
        // Only the state is built here; the block entity is not read or written during placement.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(APPEARANCE, appearance);
    }

    /**
     * The lambda's cast to PlacedBoxEntity relies on the ticker being matched against BOX_ENTITY.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned on the client, so serverTick runs only on the server.
        return level.f_46443_ ? null : m_152132_(type, ModBlocks.BOX_ENTITY.get(),
                (world, pos, blockState, entity) -> PlacedBoxEntity.serverTick(world, pos,
                        blockState, (PlacedBoxEntity) entity));
    }

    /**
     * Rotation changes only FACING; APPEARANCE stays as placed.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Both lookups find an entry as long as FACING is horizontal, because every appearance has a
     * map with all four horizontal keys.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
            CollisionContext context) {
        return SHAPES.get(state.m_61143_(APPEARANCE)).get(state.m_61143_(FACING));
    }

    /**
     * Survival depends only on the block below and a check of its UP face; the neighbor update
     * uses the same test to remove the box.
     */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
            LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Losing support from below turns this block into air; other updates go to the parent.
        return direction == Direction.DOWN && !m_7898_(state, level, pos)
                ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    /**
     * A PlacedBoxEntity yields the single stack from asItem. Any other entity, or an empty stack,
     * gives an empty list, so nothing drops.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        BlockEntity entity = params.m_287159_(LootContextParams.f_81462_);
        ItemStack stack = entity instanceof PlacedBoxEntity box ? box.asItem() : ItemStack.f_41583_;
        return stack.m_41619_() ? List.of() : List.of(stack);
    }

    /**
     * Picking the block gives the same stack as the drop, or an empty stack when the entity is
     * missing.
     */
    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return level.m_7702_(pos) instanceof PlacedBoxEntity box
                ? box.asItem()
                : ItemStack.f_41583_;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level,
            BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Opening runs only on the server and only for a ServerPlayer. Failures are reported to
        // the player, and the result is CONSUME either way.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            // The result reports either success or an error. A failure is turned into a message
            // from the player, the position and the error, then sent to the player.
            BoxOpening.Result result = PlacedBoxOpening.open(serverPlayer, pos, hand, RANDOM);
            if (!result.success()) {
                player.m_5661_(PlacedBoxOpening.errorMessage(serverPlayer, pos, result.error()), true);
            }
            return InteractionResult.CONSUME;
        }
        // A non-ServerPlayer on the server triggers nothing, yet the use still reports CONSUME.
        return InteractionResult.CONSUME;
    }

    /**
     * onRemoved runs only when the block becomes a different block, not when only facing or
     * appearance changes. It is called before the parent call, which can remove the block entity.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos,
            BlockState next, boolean moving) {
        if (!state.m_60713_(next.m_60734_())
                && level.m_7702_(pos) instanceof PlacedBoxEntity box) {
            box.onRemoved();
        }
        super.m_6810_(state, level, pos, next, moving);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level,
            BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // A creative player breaking a busy box still gets the box item back
        ItemStack shell = !level.f_46443_
                && player.m_7500_()
                && level.m_7702_(pos) instanceof PlacedBoxEntity box
                && box.isBusy()
                ? box.asItem()
                : ItemStack.f_41583_;
        // The shell stack is captured before this call because a successful break removes the
        // block entity that asItem reads.
        boolean removed = super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
        // The extra stack is spawned only if the block was actually removed and the shell is
        // non-empty. A survival break, or a box that is not busy, skips this and leaves drops to
        // the drop path above.
        if (removed && !shell.m_41619_()) {
            m_49840_(level, pos, shell);
        }
        return removed;
    }
}
