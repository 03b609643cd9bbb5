/*
 * Draws the spinning reward reel of each opening placed box into an offscreen 512 by 128 render
 * target, which render then maps onto a flat quad in the world. Each box gets a Visual built from
 * its visual seed: a fixed run of cards, the distinct ones baked once into a card atlas, and a
 * ReelMotion that places each card over time. Visuals sit in CACHE keyed by owner, each holding
 * one pooled Panel. request or prepare creates them, and render marks them seen. Once per frame,
 * beforeFrame redraws each visual at most about 60 times a second and drops those that are stale,
 * not opening or too far away. When nothing remains cached, or no level is loaded, every panel and
 * its render targets are freed.
 */
package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.utils.GroundAnimation;
import com.callemex.csgobox.utils.ReelMotion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "csgobox", value = Dist.CLIENT)
public final class GroundReelTexture {
    /**
     * Pixel size of the reel target, and also the quad size in render's local units, so the pose
     * passed to render must scale it down.
     */
    static final int WIDTH = 512;
    static final int HEIGHT = 128;
    /**
     * 512 * 0.18 = 92.16 rounds to 92, so the atlas is 5*92 = 460 by 4*128 = 512 pixels, holding
     * 20 card cells.
     */
    private static final int CARD_WIDTH = Math.round(WIDTH * ReelMotion.CARD_WIDTH);
    /**
     * The 5 by 4 grid gives 20 atlas cells, addressed by Card.slot.
     */
    private static final int COLUMNS = 5;
    private static final int ROWS = 4;
    /**
     * 1,000,000,000 / 60 = 16,666,666 ns, the minimum gap between two redraws of one visual.
     */
    private static final long UPDATE_INTERVAL = 1_000_000_000L / 60;
    /**
     * Insertion ordered. Entries leave through beforeFrame's iterator or through forget, and
     * visual() only swaps values for keys that are already present.
     */
    private static final Map<PlacedBoxEntity, Visual> CACHE = new LinkedHashMap<>();
    /**
     * Pool of panels, which only grows until clear empties it. A panel's index in this list is the
     * one baked into its texture ids.
     */
    private static final List<Panel> PANELS = new ArrayList<>();
    /**
     * One 262,144-byte buffer is shared by every GUI draw into the targets. Each pass ends with a
     * finally-block call on it, so a throwing draw still settles it.
     */
    private static final MultiBufferSource.BufferSource GUI_BUFFERS =
            MultiBufferSource.m_109898_(new BufferBuilder(1 << 18));
    /**
     * Counts render-tick starts. Visual.seen is compared against it to find visuals nobody asked
     * for recently.
     */
    private static long frame;
    /**
     * Null until the first frame after startup or clear, which forces the shader-state comparison
     * to mark every atlas for rebaking.
     */
    private static Boolean preparedWithShaders;

    /**
     * Per-box reel state. The cards and motion are fixed at construction, while seen, updated and
     * baked change from frame to frame.
     */
    private static final class Visual {
        final long seed;
        final List<Card> cards;
        final List<Card> unique;
        final ReelMotion motion;
        final Panel panel;
        long seen = frame;
        /**
         * System.nanoTime of the last reel redraw, read only by beforeFrame's throttle.
         */
        long updated;
        /**
         * Whether the panel's atlas holds this visual's unique cards. Cleared when shader-pack use
         * flips, and checked by render before drawing the quad.
         */
        boolean baked;

        Visual(PlacedBoxEntity owner, Panel panel) {
            this.seed = owner.visualSeed();
            this.panel = panel;
            Random random = new Random(seed);
            List<Card> cards = new ArrayList<>();
            List<Card> unique = new ArrayList<>();
            // With no samples the winner is the only choice, so the random pick below always has
            // at least one reward to choose from.
            List<DisplayReward> rewards = owner.samples().isEmpty()
                    ? List.of(owner.winner()) : owner.samples();
            for (int index = 0; index < ReelMotion.CARD_COUNT; index++) {
                DisplayReward reward = index == ReelMotion.WINNER
                        ? owner.winner() : rewards.get(random.nextInt(rewards.size()));
                // Consume a draw for the winner slot so the random sequence stays aligned.
                if (index == ReelMotion.WINNER) random.nextInt(rewards.size());
                // Grade 5 rewards show as mystery cards everywhere except the winner slot, so an
                // identical winner reward gets its own open card and atlas cell.
                boolean mystery = index != ReelMotion.WINNER && reward.grade() == 5;
                Card card = null;
                // Cards share an atlas cell only when they have the same stack instance (reference
                // equality, not item equality), the same grade and the same mystery flag. Slots
                // are numbered in order of first appearance.
                for (Card existing : unique) {
                    if (existing.reward.stack() == reward.stack()
                            && existing.reward.grade() == reward.grade()
                            && existing.mystery == mystery) {
                        card = existing;
                        break;
                    }
                }
                if (card == null) {
                    card = new Card(reward, mystery,
                            CardItemLayout.of(reward.stack()), unique.size());
                    unique.add(card);
                }
                cards.add(card);
            }
            this.cards = List.copyOf(cards);
            this.unique = List.copyOf(unique);
            this.motion = GroundAnimation.motion(seed, rewards.size());
        }
    }

    /**
     * slot picks the atlas cell, column slot % 5 and row slot / 5. For example, slot 7 is column
     * 2, row 1, drawn at x 184, y 128 + 10.
     */
    private record Card(DisplayReward reward, boolean mystery,
                        CardItemLayout layout, int slot) {}

    /**
     * A reel target and its card atlas, registered as textures so render types can refer to them
     * by id. The used flag marks whether a Visual currently owns the panel.
     */
    private static final class Panel {
        final ResourceLocation id;
        final ResourceLocation atlasId;
        TextureTarget target;
        TextureTarget atlas;
        boolean used;

        Panel(int index) {
            this.id = new ResourceLocation("csgobox", "dynamic/ground_reel_" + index);
            this.atlasId = new ResourceLocation("csgobox", "dynamic/ground_cards_" + index);
        }

        /**
         * Idempotent: GPU objects are made only when absent, so prepare may call this every time.
         * The atlas is 460 by 512 pixels.
         */
        void create() {
            if (target != null) return;
            target = new TextureTarget(WIDTH, HEIGHT, true, Minecraft.f_91002_);
            target.m_83931_(0.025F, 0.03F, 0.04F, 1.0F);
            atlas = new TextureTarget(COLUMNS * CARD_WIDTH, ROWS * HEIGHT,
                    true, Minecraft.f_91002_);
            // The atlas clears to fully transparent, so the space around each card stays
            // see-through when copied onto the reel.
            atlas.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);
            TextureManager textures = Minecraft.m_91087_().m_91097_();
            textures.m_118495_(id, new TargetTexture(target));
            textures.m_118495_(atlasId, new TargetTexture(atlas));
        }

        /**
         * Unregisters both ids and frees both targets. Nulling them lets a later create rebuild
         * the panel.
         */
        void close() {
            if (target == null) return;
            TextureManager textures = Minecraft.m_91087_().m_91097_();
            textures.m_118513_(id);
            textures.m_118513_(atlasId);
            target.m_83930_();
            atlas.m_83930_();
            target = null;
            atlas = null;
        }
    }

    /**
     * Exposes a render target's colour texture through the texture manager. The other two
     * overrides do nothing, because Panel.close frees the target's storage.
     */
    private static final class TargetTexture extends AbstractTexture {
        private final TextureTarget target;

        TargetTexture(TextureTarget target) { this.target = target; }

        @Override
        public int m_117963_() { return target.m_83975_(); }

        @Override
        public void m_6704_(ResourceManager resources) {}

        @Override
        public void m_117964_() {}
    }

    private GroundReelTexture() {}

    /**
     * Returns the panel to the pool without freeing its GPU storage, so a later visual can reuse
     * it.
     */
    static void forget(PlacedBoxEntity owner) {
        Visual visual = CACHE.remove(owner);
        if (visual != null) visual.panel.used = false;
    }

    /**
     * Frees everything. The panels are closed inside the same WorldGuiRenderState scope that
     * prepare draws in.
     */
    static void clear() {
        CACHE.clear();
        preparedWithShaders = null;
        if (PANELS.isEmpty()) return;
        try (WorldGuiRenderState ignored = new WorldGuiRenderState()) {
            for (Panel panel : PANELS) panel.close();
            PANELS.clear();
        }
    }

    /**
     * Reuses the cached visual only while the seed is unchanged. A new seed frees the old panel
     * first, so the same panel may be picked again, and replaces the entry in place, so that
     * beforeFrame's iteration goes on. Otherwise the first free panel wins, or a new one is
     * appended.
     */
    private static Visual visual(PlacedBoxEntity owner) {
        Visual visual = CACHE.get(owner);
        if (visual != null && visual.seed == owner.visualSeed()) {
            visual.seen = frame;
            return visual;
        }

        if (visual != null) visual.panel.used = false;
        Panel panel = null;
        for (Panel candidate : PANELS) {
            if (!candidate.used) {
                panel = candidate;
                break;
            }
        }
        if (panel == null) {
            // The new index equals the pool size, so ids stay distinct until clear empties the
            // pool.
            panel = new Panel(PANELS.size());
            PANELS.add(panel);
        }
        panel.used = true;
        visual = new Visual(owner, panel);
        CACHE.put(owner, visual);
        return visual;
    }

    /**
     * Creates or refreshes the visual without drawing. beforeFrame picks it up on the next frame.
     */
    static void request(PlacedBoxEntity owner) { visual(owner); }

    @SubscribeEvent
    public static void beforeFrame(TickEvent.RenderTickEvent event) {
        // Work runs only at the start of the tick, before the world draws, so the quads sample
        // textures updated this frame.
        if (event.phase != TickEvent.Phase.START) return;
        Minecraft mc = Minecraft.m_91087_();
        frame++;
        if (mc.f_91073_ == null) {
            if (!PANELS.isEmpty()) clear();
            return;
        }
        boolean shaders = GroundShaderCompatibility.shaderPackInUse();
        // When shader-pack use changes, or on the first pass after clear, every atlas is marked
        // for rebaking.
        if (preparedWithShaders == null || preparedWithShaders != shaders) {
            for (Visual visual : CACHE.values()) visual.baked = false;
            preparedWithShaders = shaders;
        }

        Vec3 camera = mc.f_91063_.m_109153_().m_90583_();
        Iterator<Map.Entry<PlacedBoxEntity, Visual>> entries =
                CACHE.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<PlacedBoxEntity, Visual> entry = entries.next();
            PlacedBoxEntity owner = entry.getKey();
            Visual visual = entry.getValue();
            // A visual is dropped when its owner is removed, has moved to another level or stopped
            // opening, or is 24 blocks or farther from the camera (the squared distance is
            // compared with 576). It is also dropped when seen lags more than 3 frames. Because
            // prepare goes through visual(), which also refreshes seen, that last test mostly
            // matters on frames the throttle skips.
            if (owner.m_58901_() || owner.m_58904_() != mc.f_91073_
                    || !owner.isOpening() || frame - visual.seen > 3
                    || camera.m_82557_(owner.m_58899_().m_252807_()) >= 24.0 * 24.0) {
                visual.panel.used = false;
                entries.remove();
                continue;
            }

            long now = System.nanoTime();
            if (now - visual.updated >= UPDATE_INTERVAL) {
                // prepare may put a new Visual into this same entry when the seed changed. That
                // swaps the value of an existing key, so the iterator keeps working.
                prepare(owner, event.renderTickTime);
                visual.updated = now;
            }
        }
        // Once the last visual is gone, the panels and their targets are freed too.
        if (CACHE.isEmpty() && !PANELS.isEmpty()) clear();
    }

    /**
     * Draws one box's reel into its panel's target, first baking the atlas if needed, and returns
     * that target. The visual comes from visual(), so calling this also registers or refreshes the
     * box.
     */
    static TextureTarget prepare(PlacedBoxEntity owner, float partialTicks) {
        Visual visual = visual(owner);
        if (visual == null) return null;
        try (WorldGuiRenderState ignored = new WorldGuiRenderState()) {
            RenderSystem.disableScissor();
            RenderSystem.depthMask(true);
            RenderSystem.colorMask(true, true, true, true);
            visual.panel.create();
            // The orthographic view puts y = 0 at the top. Near 1000 and far 21000, together with
            // the model-view shift of -11000, make GUI depths from -10000 to +10000 visible.
            RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(
                    0, WIDTH, HEIGHT, 0, 1000, 21_000), VertexSorting.f_276633_);
            PoseStack modelView = RenderSystem.getModelViewStack();
            modelView.m_166856_();
            modelView.m_252880_(0, 0, -11_000);
            RenderSystem.applyModelViewMatrix();
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.enableDepthTest();
            RenderSystem.depthFunc(GL11.GL_LEQUAL);
            FogRenderer.m_109017_();
            Lighting.m_84931_();

            // Each unique card is drawn once into its cell, starting 10 px down and 108 px tall.
            // That leaves 10 px above and below inside the 128 px row.
            if (!visual.baked) {
                TextureTarget atlas = visual.panel.atlas;
                atlas.m_83954_(Minecraft.f_91002_);
                atlas.m_83947_(true);
                RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(
                        0, atlas.f_83915_, atlas.f_83916_, 0, 1_000, 21_000),
                        VertexSorting.f_276633_);
                try {
                    GuiGraphics graphics = new GuiGraphics(
                            Minecraft.m_91087_(), GUI_BUFFERS);
                    for (Card card : visual.unique) {
                        ClassicBoxUi.rewardCard(graphics, card.reward.stack(),
                                card.reward.grade(),
                                card.slot % COLUMNS * CARD_WIDTH,
                                card.slot / COLUMNS * HEIGHT + 10,
                                CARD_WIDTH, 108, card.layout, card.mystery);
                    }
                    graphics.m_280262_();
                } finally {
                    GUI_BUFFERS.m_109911_();
                }
                // Set only after the drawing block finishes, so a throw leaves the atlas marked
                // for another bake.
                visual.baked = true;
            }

            TextureTarget target = visual.panel.target;
            target.m_83954_(Minecraft.f_91002_);
            target.m_83947_(true);
            RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(
                    0, WIDTH, HEIGHT, 0, 1_000, 21_000),
                    VertexSorting.f_276633_);
            try {
                GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_(), GUI_BUFFERS);
                // The fill is opaque, so nothing from the previous frame shows through.
                graphics.m_280509_(0, 0, WIDTH, HEIGHT, 0xFF0D1118);
                float time = owner.spinTicks(partialTicks);
                for (int index = 0; index < visual.cards.size(); index++) {
                    // ReelMotion gives the card's left edge as a fraction of the width: 0.25
                    // becomes 128 px. A card is skipped only when all of it lies off one side,
                    // when left + 92 < 0 or left > 512.
                    int left = Math.round(visual.motion.left(index, time) * WIDTH);
                    if (left + CARD_WIDTH < 0 || left > WIDTH) continue;
                    Card card = visual.cards.get(index);
                    // The atlas render target is stored flipped, so sample it bottom-up.
                    graphics.m_280411_(visual.panel.atlasId, left, 0, CARD_WIDTH, HEIGHT,
                            card.slot % COLUMNS * CARD_WIDTH,
                            (ROWS - 1 - card.slot / COLUMNS) * HEIGHT + HEIGHT, CARD_WIDTH,
                            -HEIGHT, COLUMNS * CARD_WIDTH, ROWS * HEIGHT);
                }
                graphics.m_280168_().m_85836_();
                // Raising z by 400 keeps the centre marker above the cards. It spans x 255 to 258,
                // 3 px wide, with 3 px left clear at the top and bottom.
                graphics.m_280168_().m_252880_(0, 0, 400);
                graphics.m_280509_(WIDTH / 2 - 1, 3, WIDTH / 2 + 2, HEIGHT - 3, 0xFFFFDE69);
                graphics.m_280168_().m_85849_();
                graphics.m_280262_();
            } finally {
                GUI_BUFFERS.m_109911_();
            }
            return target;
        }
    }

    /**
     * Adds the reel quad to the world buffers, but only once the atlas has been baked, so a box
     * whose reel was never drawn shows nothing. It also refreshes seen, which keeps the visual
     * alive.
     */
    static void render(PlacedBoxEntity owner, PoseStack.Pose pose,
                       MultiBufferSource buffers, int packedLight, int overlay) {
        Visual visual = CACHE.get(owner);
        if (visual == null || !visual.baked) return;
        visual.seen = frame;
        boolean iris = GroundShaderCompatibility.shaderPackInUse();
        // With a shader pack in use, the light level read from packedLight is clamped to the range
        // 6 to 10 (14 becomes 10, 2 becomes 6) and the other packed component is kept. Without
        // one, the fixed full value 0xF000F0 is used.
        int light = iris
                ? LightTexture.m_109885_(Math.max(6,
                Math.min(10, LightTexture.m_109883_(packedLight))),
                LightTexture.m_109894_(packedLight))
                : 0xF000F0;
        VertexConsumer consumer = buffers.m_6299_(iris
                ? RenderType.m_110458_(visual.panel.id)
                : RenderType.m_110497_(visual.panel.id));
        // Texture v runs from 0 at y = HEIGHT to 1 at y = 0, which flips the target's bottom-up
        // storage back upright.
        vertex(consumer, pose, 0, HEIGHT, 0, 0, light, overlay, iris);
        vertex(consumer, pose, WIDTH, HEIGHT, 1, 0, light, overlay, iris);
        vertex(consumer, pose, WIDTH, 0, 1, 1, light, overlay, iris);
        vertex(consumer, pose, 0, 0, 0, 1, light, overlay, iris);
    }

    /**
     * Each element is written in vertex-format order: position, colour, texture, then overlay,
     * light and normal. Overlay and normal are written only for the shader-mode render type, which
     * takes them.
     */
    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose,
                               float x, float y, float u, float v,
                               int light, int overlay, boolean iris) {
        VertexConsumer vertex = consumer
                .m_252986_(pose.m_252922_(), x, y, 0)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v);
        if (iris) vertex.m_86008_(overlay);
        vertex.m_85969_(light);
        if (iris) vertex.m_252939_(pose.m_252943_(), 0, 0, -1);
        vertex.m_5752_();
    }
}
