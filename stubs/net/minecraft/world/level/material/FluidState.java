// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Only the empty fluid exists in the stand-in. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() {}


    /** createLegacyBlock: the block the fluid leaves behind, air for no fluid. */
    public BlockState m_76188_() { return Blocks.f_50016_.m_49966_(); }
}
