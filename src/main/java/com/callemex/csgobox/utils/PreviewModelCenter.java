/*
 * Finds the centre of a baked model's bounding box as it is posed for GUI display. The GUI camera
 * transform from ForgeHooksClient, combined with a shift of -0.5 on each axis, gives a matrix.
 * Each quad vertex from every render pass, every face direction and the unculled set goes through
 * that matrix, and the min and max corners of the results give the centre. Results are cached per
 * model in a WeakHashMap, so an entry can be dropped once its model is no longer referenced
 * elsewhere.
 */
package com.callemex.csgobox.utils;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class PreviewModelCenter {
    public record Center(float x, float y, float z) {
    }

    private static final Center ORIGIN = new Center(0.0F, 0.0F, 0.0F);
    private static final Map<BakedModel, Center> CACHE = new WeakHashMap<>();

    private PreviewModelCenter() {
    }

    public static Center of(BakedModel model, ItemStack stack) {
        // The cache key is the model alone, so the stack passed on the first measurement decides
        // which render passes are used; later stacks with the same model get that cached centre.
        return CACHE.computeIfAbsent(model, key -> measure(key, stack));
    }

    private static Center measure(BakedModel sourceModel, ItemStack stack) {
        PoseStack pose = new PoseStack();
        BakedModel model = ForgeHooksClient.handleCameraTransforms(
                pose, sourceModel, ItemDisplayContext.GUI, false);
        // The translation is pushed last, so each vertex is moved by -0.5 on every axis before the
        // GUI transform acts on it.
        pose.m_252880_(-0.5F, -0.5F, -0.5F);
        Matrix4f matrix = pose.m_85850_().m_252922_();
        // Starting at positive and negative infinity lets the first finite vertex set both
        // corners.
        Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
        Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
        Vector3f vertex = new Vector3f();
        RandomSource random = RandomSource.m_216327_();

        for (BakedModel pass : model.getRenderPasses(stack, true)) {
            // One pass per direction plus a final pass for unculled quads.
            for (int face = 0; face <= Direction.values().length; face++) {
                // The random source is reseeded with the same value before each face, so any
                // random quad choice is repeatable from one measurement to the next.
                random.m_188584_(42L);
                Direction side = face == Direction.values().length ? null : Direction.values()[face];
                for (BakedQuad quad : pass.m_213637_(null, side, random)) {
                    int[] data = quad.m_111303_();
                    // The vertex data is split into four vertices of equal stride, each read as
                    // three floats from its start. A stride below 3 cannot hold those three
                    // values, so that quad is skipped.
                    int stride = data.length / 4;
                    if (stride < 3) {
                        continue;
                    }
                    for (int i = 0; i < 4; i++) {
                        int at = i * stride;
                        vertex.set(
                                Float.intBitsToFloat(data[at]),
                                Float.intBitsToFloat(data[at + 1]),
                                Float.intBitsToFloat(data[at + 2]));
                        matrix.transformPosition(vertex);
                        // Non-finite transformed positions are left out of the bounds.
                        if (vertex.isFinite()) {
                            min.min(vertex);
                            max.max(vertex);
                        }
                    }
                }
            }
        }

        // If no vertex was kept, the corners are still infinite and ORIGIN is returned.
        if (!min.isFinite() || !max.isFinite()) {
            return ORIGIN;
        }
        return new Center((min.x + max.x) / 2.0F, (min.y + max.y) / 2.0F, (min.z + max.z) / 2.0F);
    }
}
