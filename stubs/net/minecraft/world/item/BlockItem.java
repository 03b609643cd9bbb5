// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Stub Entity's velocity setter drops its argument, unlike the game, where an entity stores its
 * delta movement.
 */
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }
    @Override public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }
    public InteractionResult m_40576_(BlockPlaceContext c) {
        BlockState state = c.m_7059_() ? block.m_5573_(c) : null;
        BlockPos pos = c.m_8083_();
        Level level = c.m_43725_();
        // No placement sound or game event here, unlike the game.
        if (state == null || !state.m_60710_(level, pos) || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            m_7274_(pos, level, c.m_43723_(), c.m_43722_(), placed);
            block.m_6402_(level, pos, placed, c.m_43723_(), c.m_43722_());
        }
        if (c.m_43723_() == null || !c.m_43723_().m_7500_()) c.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
    /**
     * Always false here; the game copies the stack's block entity data into the placed block.
     */
    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) { return false; }
    @Override public String m_5524_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
