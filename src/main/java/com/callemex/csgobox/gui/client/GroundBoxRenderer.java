/*
 * Draws placed boxes in the world. The body model is turned to the block's facing, and the lid
 * model rotates about a hinge by the lid's progress. While the box is opening, a reel texture is
 * drawn on a tilted plane above it. The reel texture is requested while the box is opening outside
 * the shadow pass and forgotten once it stops opening. clear drops all of them on logout and on
 * each client resource reload. Registration registers the body and lid models for each appearance,
 * the renderer, and the reload listener.
 */
package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.block.PlacedBoxBlock;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.config.BoxAppearance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class GroundBoxRenderer implements BlockEntityRenderer<PlacedBoxEntity> {
    public GroundBoxRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Builds the model name for an appearance and part, such as block/animated/<id>_lid. models
     * registers the same names, so the lookup in mesh finds them.
     */
    private static ResourceLocation part(BoxAppearance appearance, String part) {
        return new ResourceLocation("csgobox",
                "block/animated/" + appearance.id() + "_" + part);
    }

    /**
     * Looks up the part's model and renders it with the box's block state, color factors of 1, and
     * the given light and overlay.
     */
    private static void mesh(PoseStack pose, MultiBufferSource buffers, PlacedBoxEntity box,
                             BoxAppearance appearance, String part, int light, int overlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91289_().m_110937_().m_111067_(pose.m_85850_(),
                buffers.m_6299_(RenderType.m_110452_(TextureAtlas.f_118259_)),
                box.m_58900_(), minecraft.m_91304_().getModel(part(appearance, part)),
                1.0F, 1.0F, 1.0F, light, overlay);
    }

    @Override
    public void m_6922_(PlacedBoxEntity box, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light, int overlay) {
        BoxAppearance appearance = box.m_58900_().m_61143_(PlacedBoxBlock.APPEARANCE);
        pose.m_85836_();
        try {
            // Rotating about the block's center column means moving to the center, turning by 180
            // minus the facing's angle, then moving back.
            pose.m_85837_(0.5, 0.0, 0.5);
            pose.m_252781_(Axis.f_252436_.m_252977_(
                    180.0F - box.m_58900_().m_61143_(PlacedBoxBlock.FACING).m_122435_()));
            pose.m_85837_(-0.5, 0.0, -0.5);
            mesh(pose, buffers, box, appearance, "body", light, overlay);

            // A nested push keeps the lid's rotation away from the reel drawn later.
            pose.m_85836_();
            // The lid turns about an axis through (0.5, hingeY, hingeZ), reaching 90 degrees at
            // full progress; progress 0.5 gives 45.
            pose.m_85837_(0.5, appearance.hingeY(), appearance.hingeZ());
            pose.m_252781_(Axis.f_252529_.m_252977_(90.0F * box.lidProgress(partialTick)));
            pose.m_85837_(-0.5, -appearance.hingeY(), -appearance.hingeZ());
            mesh(pose, buffers, box, appearance, "lid", light, overlay);
            pose.m_85849_();

            // Shadow passes neither request nor draw the reel.
            boolean shadowPass = GroundShaderCompatibility.shadowPass();
            if (box.isOpening() && !shadowPass) {
                GroundReelTexture.request(box);
            }
            // The reel is drawn only while opening, outside the shadow pass, once spinTicks is
            // non-negative, and when the camera is within 24 blocks of the block center (squared
            // distance below 576).
            if (box.isOpening() && !shadowPass && box.spinTicks(partialTick) >= 0.0F
                    && Minecraft.m_91087_().f_91063_.m_109153_().m_90583_()
                    .m_82557_(box.m_58899_().m_252807_()) < 24.0 * 24.0) {
                pose.m_85836_();
                // The plane sits 0.12 above the hinge, and its depth is the mean of front and back
                // divided by 16; front 2 and back 14 give 0.5.
                pose.m_85837_(0.5, appearance.hingeY() + 0.12,
                        (appearance.front() + appearance.back()) / 32.0);
                pose.m_252781_(Axis.f_252529_.m_252977_(-120.0F));
                // Together with the shift that follows, this maps the 256 by 64 coordinate area to
                // x from 0.4 down to 0 and y from -0.13 to 0, mirroring x.
                pose.m_85841_(-0.4F / 256.0F, 0.13F / 64.0F, 0.001F);
                pose.m_252880_(-256.0F, -64.0F, 0.0F);
                GroundReelTexture.render(box, pose.m_85850_(), buffers, light, overlay);
                pose.m_85849_();
            } else if (!box.isOpening()) {
                GroundReelTexture.forget(box);
            }
        } finally {
            // The outer pop runs even if drawing throws, undoing the centering and facing
            // rotation.
            pose.m_85849_();
        }
    }

    public static void clear() {
        GroundReelTexture.clear();
    }

    @Mod.EventBusSubscriber(modid = "csgobox", bus = Mod.EventBusSubscriber.Bus.MOD,
            value = Dist.CLIENT)
    public static final class Registration {
        @SubscribeEvent
        public static void models(ModelEvent.RegisterAdditional event) {
            // Registers a body and a lid model for every appearance, so mesh can find them at
            // render time.
            for (BoxAppearance appearance : BoxAppearance.values()) {
                for (String part : new String[]{"body", "lid"}) {
                    event.register(part(appearance, part));
                }
            }
        }

        @SubscribeEvent
        public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(ModBlocks.BOX_ENTITY.get(), GroundBoxRenderer::new);
        }

        @SubscribeEvent
        public static void reload(RegisterClientReloadListenersEvent event) {
            // Any client resource reload drops the cached reel textures.
            event.registerReloadListener((ResourceManagerReloadListener) manager -> clear());
        }
    }
}
