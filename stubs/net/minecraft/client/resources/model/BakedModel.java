// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A baked model: its quads per face. The Forge extensions used here are defaults on it. */
@FunctionalInterface
public interface BakedModel {
    /** getQuads (side null = unculled quads) */
    List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random);

    /** usesBlockLight (side-lit like a block in the GUI) */
    default boolean m_7547_() { return false; }

    /** Forge: the models to draw for a stack, this one by default */
    default List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) { return List.of(this); }

    /** Forge: applies the display transform for the context; the stand-in models have none */
    default BakedModel applyTransform(ItemDisplayContext context, PoseStack pose, boolean leftHand) { return this; }
}
