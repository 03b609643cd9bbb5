/*
 * Each test boots a fresh game through TestGame, drives the mod the way a player or client would,
 * and checks the result end to end. The areas covered are JEI listings following catalog changes,
 * box tooltips, TACZ gun names and overlays, client config on the box screens, a placed box's
 * phases across save and load, and the ground renderer surviving a seed change. The static helpers
 * build box and gun stacks, open the preview screen, and turn events or JEI recipes into plain
 * strings and sets that are easy to compare. Each test owns its game through try-with-resources,
 * so the server stops even when an assertion fails.
 */
package com.callemex.csgobox;

import static com.callemex.csgobox.TestGame.box;
import static com.callemex.csgobox.TestGame.item;
import static org.junit.jupiter.api.Assertions.*;

import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.compat.TaczCompat;
import com.callemex.csgobox.compat.jei.AcquisitionRecipe;
import com.callemex.csgobox.compat.jei.CsgoBoxJeiPlugin;
import com.callemex.csgobox.config.*;
import com.callemex.csgobox.gui.client.BoxScreen;
import com.callemex.csgobox.gui.client.CsLookItemScreen;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.server.BoxService;
import com.callemex.csgobox.utils.ItemNBT;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class IntegrationTest {
    /**
     * Five grade weights, all non-zero, passed as the weights argument of TestGame.box.
     */
    static final List<Integer> W = List.of(1, 2, 3, 4, 5);
    /**
     * One emerald as item text; it serves as the key of key-consuming boxes and shows up as the
     * "emerald" output of the key recipe in JEI.
     */
    static final String KEY = item("minecraft:emerald", 1);
    /**
     * Crafting is enabled with a grid of nine single sticks and one output; the JEI test gives it
     * to both the box and its key, so two crafting recipes appear.
     */
    static final AcquisitionDefinition CRAFT = new AcquisitionDefinition(
            new AcquisitionDefinition.Crafting(true, Collections.nCopies(9, item("minecraft:stick", 1)), 1), null, null);

    /**
     * Only the box id is stamped onto a fresh box item, and the id need not exist in config: the
     * tooltip test uses "zz" for the unavailable case.
     */
    static ItemStack boxStack(String id) { return ItemCsgoBox.setBoxId(id, new ItemStack(ModItems.ITEM_CSGOBOX.get())); }

    /**
     * The tacz gun item is registered only when the registry lacks it, so later calls in the same
     * run reuse one item. A null gunId leaves the stack without a GunId entry, while "" stores an
     * empty one; the TACZ test refuses both.
     */
    static ItemStack gun(String gunId) {
        var id = new ResourceLocation("tacz", "modern_kinetic_gun");
        if (!ForgeRegistries.ITEMS.containsKey(id)) ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
        var stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id));
        if (gunId != null) stack.m_41784_().m_128359_("GunId", gunId);
        return stack;
    }

    /**
     * The box goes into the main hand and is used, and the client's current screen must then be a
     * BoxScreen; the caller has to close it again.
     */
    static BoxScreen openPreview(TestGame game, String id) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, boxStack(id));
        game.host.useItem(game.player, InteractionHand.MAIN_HAND);
        return assertInstanceOf(BoxScreen.class, Minecraft.m_91087_().f_91080_);
    }

    /**
     * Box a has a key and acquisitions for both box and key, while b has none. Deleting a and
     * syncing removes its stack and every visible recipe; saving it again restores both. The
     * lookup with hidden entries must equal the one taken before the delete, so re-adding does not
     * duplicate recipes.
     */
    @Test
    void jeiListsBoxesKeysAndAcquisitionsAndFollowsTheCatalog() throws Exception {
        var a = new BoxDefinition("a", "A", "gold", "key", KEY, W, box("a", "box", "", W, null).rewards(),
                List.of(item("minecraft:diamond_sword", 1)), CRAFT, CRAFT);
        try (var game = TestGame.start(a, box("b", "box", "", W, null))) {
            var jei = game.host.loadJei();
            try {
                assertEquals(Set.of("a", "b"), boxIds(jei.getAllItemStacks()));
                var shown = jei.visible(CsgoBoxJeiPlugin.TYPE);
                assertEquals(Set.of("CRAFTING a", "CRAFTING emerald"), outputs(shown));
                var all = jei.createRecipeLookup(CsgoBoxJeiPlugin.TYPE).includeHidden().get().toList();

                // A delete needs the current revision, and revision(a) matches what the store
                // holds because it is computed from the definition itself.
                CsgoBoxManage.deleteDefinition("a", BoxConfigStore.revision(a));
                // The JEI state is only checked after the server catalog has been pushed to the
                // player.
                BoxService.syncCatalog(game.player);
                assertEquals(Set.of("b"), boxIds(jei.getAllItemStacks()));
                assertTrue(jei.visible(CsgoBoxJeiPlugin.TYPE).isEmpty());

                // An empty revision is what a brand-new save passes (see BoxStoreTest).
                CsgoBoxManage.saveDefinition(a, "");
                BoxService.syncCatalog(game.player);
                assertEquals(Set.of("a", "b"), boxIds(jei.getAllItemStacks()));
                assertEquals(Set.of("CRAFTING a", "CRAFTING emerald"), outputs(jei.visible(CsgoBoxJeiPlugin.TYPE)));
                // Known entries are shown again, not added a second time.
                assertEquals(all, jei.createRecipeLookup(CsgoBoxJeiPlugin.TYPE).includeHidden().get().toList());
            } finally {
                // JEI is unloaded in finally so that a failed assertion does not leave it loaded
                // for the next test.
                jei.unload();
            }
        }
    }

    /**
     * Non-box stacks are skipped, and because the result is a set, a box listed twice counts once.
     */
    static Set<String> boxIds(Collection<ItemStack> stacks) {
        var ids = new HashSet<String>();
        stacks.stream().filter(s -> s.m_41720_() instanceof ItemCsgoBox).forEach(s -> ids.add(ItemCsgoBox.boxId(s)));
        return ids;
    }

    /**
     * Each recipe becomes "KIND id", using the box id for box outputs and the registry path
     * otherwise; the key recipe built from KEY gives "CRAFTING emerald".
     */
    static Set<String> outputs(List<AcquisitionRecipe> recipes) {
        var ids = new HashSet<String>();
        recipes.forEach(r -> ids.add(r.kind() + " " + (r.output().m_41720_() instanceof ItemCsgoBox ? ItemCsgoBox.boxId(r.output())
                : ForgeRegistries.ITEMS.getKey(r.output().m_41720_()).m_135815_())));
        return ids;
    }

    /**
     * The event is posted with an empty list so that the mod's listener fills it; the lines come
     * back as plain strings in order.
     */
    static List<String> tooltip(TestGame game, ItemStack stack) {
        var lines = new ArrayList<Component>();
        game.host.post(new ItemTooltipEvent(stack, Minecraft.m_91087_().f_91074_, lines, TooltipFlag.f_256752_));
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Boxes from TestGame.box have two rewards, so the tooltip shows a count of 2 plus the shift
     * hint. An id with no definition gets only rewards_unavailable, and a plain item gets no
     * lines. With shift held, the lines become the rewards' hover names instead.
     */
    @Test
    void tooltipCountsRewardsAndNamesThemWithShift() {
        try (var game = TestGame.start(box("a", "box", "", W, null))) {
            assertEquals(List.of(Component.m_237110_("tooltips.csgobox.reward_count", 2).getString(),
                    Component.m_237115_("tooltips.csgobox.hold_shift").getString()), tooltip(game, boxStack("a")));
            assertEquals(List.of(Component.m_237115_("tooltips.csgobox.rewards_unavailable").getString()), tooltip(game, boxStack("zz")));
            assertEquals(List.of(), tooltip(game, new ItemStack(Items.f_42516_)));
            // shiftDown is static, so it is reset in finally to keep later tests from seeing shift
            // held.
            Screen.shiftDown = true;
            try {
                assertEquals(List.of(new ItemStack(Items.f_42516_).m_41786_().getString(),
                        new ItemStack(Items.f_42415_).m_41786_().getString()), tooltip(game, boxStack("a")));
            } finally {
                Screen.shiftDown = false;
            }
        }
    }

    /**
     * The result tells whether any listener cancelled the pre-render event for an overlay named
     * "hud" in the given namespace.
     */
    static boolean overlayCancelled(TestGame game, String namespace) {
        var event = new RenderGuiOverlayEvent.Pre(Minecraft.m_91087_().m_91268_(), null, 0F,
                new NamedGuiOverlay(new ResourceLocation(namespace, "hud")));
        game.host.post(event);
        return event.isCanceled();
    }

    /**
     * rewardName uses the GunId text when the stack has no custom name, and a display Name wins
     * over it. Samples whose GunId is missing or empty are refused with tacz_sample_required.
     * Overlays in the tacz namespace are cancelled only while the box preview is open, and other
     * namespaces are never touched.
     */
    @Test
    void taczFallsBackToGunIdRefusesSamplesWithoutOneAndHidesItsOverlays() throws Exception {
        try (var game = TestGame.start(box("a", "box", "", W, null))) {
            assertEquals("tacz:ak47", TaczCompat.rewardName(gun("tacz:ak47")).getString());
            var named = gun("tacz:ak47");
            // The display Name holds a JSON text component, which rewardName renders as "Mine".
            named.m_41784_().m_128365_("display", new CompoundTag());
            named.m_41783_().m_128469_("display").m_128359_("Name", "{\"text\":\"Mine\"}");
            assertEquals("Mine", TaczCompat.rewardName(named).getString());
            // The reward list is empty and the gun sits in the grade-5 list, so the gun sample
            // alone decides whether the save is refused.
            for (ItemStack bad : List.of(gun(null), gun("")))
                assertEquals("editor.csgobox.tacz_sample_required",
                        assertThrows(IllegalArgumentException.class, () -> CsgoBoxManage.saveDefinition(
                                new BoxDefinition("g", "G", "gold", "box", "", W, List.of(), List.of(ItemNBT.getStacksData(bad)),
                                        null, null), "")).getMessage());
            // The same definition with a GunId set saves without throwing.
            CsgoBoxManage.saveDefinition(new BoxDefinition("g", "G", "gold", "box", "", W, List.of(),
                    List.of(ItemNBT.getStacksData(gun("tacz:ak47"))), null, null), "");

            assertFalse(overlayCancelled(game, "tacz"));
            openPreview(game, "a");
            try {
                assertTrue(overlayCancelled(game, "tacz"));
                assertFalse(overlayCancelled(game, "minecraft"));
            } finally {
                // The screen is cleared in finally, and the last check below shows the tacz
                // overlays come back once the preview is gone.
                Minecraft.m_91087_().m_91152_(null);
            }
            assertFalse(overlayCancelled(game, "tacz"));
        }
    }

    /**
     * The item renderer is swapped through reflection so that it records each display context, and
     * a GuiGraphics subclass records fill colours. Together they show that background opacity sets
     * the fill's alpha, blur adds or clears a post effect, and the inspect screen draws the gun as
     * FIXED with 3D preview on and as GUI with it off.
     */
    @Test
    void clientConfigReachesBackgroundAndInspectScreen() throws Exception {
        var mc = Minecraft.m_91087_();
        // The field is private, so it is made accessible here; the original renderer is put back
        // in finally.
        var field = Minecraft.class.getDeclaredField("items");
        field.setAccessible(true);
        var original = field.get(mc);
        var contexts = new ArrayList<ItemDisplayContext>();
        var fills = new ArrayList<Integer>();
        field.set(mc, new ItemRenderer() {
            @Override public void m_115143_(ItemStack s, ItemDisplayContext c, boolean l, PoseStack p,
                                            MultiBufferSource b, int light, int overlay, BakedModel m) { contexts.add(c); }
        });
        var graphics = new GuiGraphics(mc, null) {
            @Override public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(color); }
            @Override public void m_280262_() {}
        };
        try (var game = TestGame.start(box("a", "box", "", W, null))) {
            var screen = openPreview(game, "a");
            Thread.sleep(150);
            ClientConfig.BACKGROUND_OPACITY.set(0.2);
            ClientConfig.BLUR.set(true);
            screen.m_280273_(graphics);
            // The top byte of the fill colour is its alpha: an opacity of 0.2 gives 0.2 × 255 =
            // 51, and an opacity of 1.0 gives 255.
            assertEquals(51, fills.get(0) >>> 24);
            // With blur on, the renderer has an effect set after drawing the background; with blur
            // off, it is null.
            assertNotNull(mc.f_91063_.effect());
            ClientConfig.BACKGROUND_OPACITY.set(1.0);
            ClientConfig.BLUR.set(false);
            fills.clear();
            screen.m_280273_(graphics);
            assertEquals(255, fills.get(0) >>> 24);
            assertNull(mc.f_91063_.effect());

            // Each pass opens a new inspect screen on top of the preview and expects exactly one
            // recorded item render in the matching context.
            for (boolean preview : List.of(true, false)) {
                ClientConfig.TACZ_3D_PREVIEW.set(preview);
                var inspect = new CsLookItemScreen(gun("tacz:ak47"), 5, screen);
                mc.m_91152_(inspect);
                contexts.clear();
                inspect.m_88315_(graphics, 0, 0, 0F);
                assertEquals(List.of(preview ? ItemDisplayContext.FIXED : ItemDisplayContext.GUI), contexts);
            }
        } finally {
            // The screen, the renderer and the config values 0.5, blur on and 3D preview on are
            // all set back here, so tests that run later start from them.
            mc.m_91152_(null);
            field.set(mc, original);
            ClientConfig.BACKGROUND_OPACITY.set(0.5);
            ClientConfig.BLUR.set(true);
            ClientConfig.TACZ_3D_PREVIEW.set(true);
        }
    }

    /**
     * A new entity at the same position and state is loaded from the tag the original saves, much
     * as happens when a chunk is saved and read back.
     */
    static PlacedBoxEntity reload(PlacedBoxEntity box) {
        var copy = new PlacedBoxEntity(box.m_58899_(), box.m_58900_());
        copy.m_142466_(box.m_187482_());
        return copy;
    }

    /**
     * A key box is placed and opened with KEY, and after 20 ticks it is opening. A reload keeps
     * its pool, seed, sample count and winner. The saved tag keeps Opener, but the update tag sent
     * to clients leaves it out. After 160 more ticks the box is busy but no longer opening, and
     * after another 45 it is idle yet still holds pool k. setEmpty clears the pool to "".
     */
    @Test
    void placedBoxKeepsItsPhaseThroughSaveAndLoad() {
        try (var game = TestGame.start(box("k", "key", KEY, W, null))) {
            var level = game.host.level();
            var pos = new BlockPos(0, 64, 0);
            // A block is set below pos so that using the box on its top face places the box at
            // pos.
            level.m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
            game.player.m_21008_(InteractionHand.MAIN_HAND, boxStack("k"));
            // The box stack is used on the top face of the block below, so the box lands at pos
            // itself.
            game.host.useItemOn(game.player, pos.m_7495_(), Direction.UP);
            var box = assertInstanceOf(PlacedBoxEntity.class, level.m_7702_(pos));
            game.player.m_21008_(InteractionHand.MAIN_HAND, ItemNBT.parseStrict(KEY));
            game.host.useBlock(game.player, pos, InteractionHand.MAIN_HAND);
            game.host.tick(20);
            assertTrue(box.isOpening());

            var spun = reload(box);
            assertTrue(spun.isOpening() && !spun.isEmpty());
            assertEquals("k", spun.poolId());
            assertEquals(box.visualSeed(), spun.visualSeed());
            assertEquals(box.samples().size(), spun.samples().size());
            assertTrue(ItemStack.m_150942_(box.winner().stack(), spun.winner().stack()));
            assertTrue(box.m_187482_().m_128441_("Opener"));
            assertFalse(box.m_5995_().m_128441_("Opener"));
            // The client's copy is already opening with the server's seed, so the update reached
            // the client.
            var client = assertInstanceOf(PlacedBoxEntity.class, game.host.clientLevel().m_7702_(pos));
            assertTrue(client.isOpening());
            assertEquals(box.visualSeed(), client.visualSeed());

            game.host.tick(160);
            assertTrue(box.isBusy() && !box.isOpening());
            var resetting = reload(box);
            assertTrue(resetting.isBusy() && !resetting.isOpening() && !resetting.isEmpty());
            game.host.tick(45);
            var idle = reload(box);
            assertFalse(idle.isBusy() || idle.isEmpty());
            assertEquals("k", idle.poolId());

            box.setEmpty();
            var empty = reload(box);
            assertTrue(empty.isEmpty() && !empty.isBusy());
            assertEquals("", empty.poolId());
        }
    }

    /**
     * Only the first of the five weights is non-zero, so every draw comes from a single grade. Two
     * client-side boxes are rendered once so the renderer holds both; then the first one gets a
     * new VisualSeed while it is opening. The test passes as long as ticking afterwards throws
     * nothing.
     */
    @Test
    @SuppressWarnings("unchecked")
    void groundReelRedrawsABoxWhoseSeedChangesWhileOpening() {
        try (var game = TestGame.start(box("b", "box", "", List.of(1, 0, 0, 0, 0), null))) {
            var renderer = ((BlockEntityRendererProvider<PlacedBoxEntity>) GameHost.renderers.providers
                    .get(ModBlocks.BOX_ENTITY.get())).m_173570_(new BlockEntityRendererProvider.Context());
            var boxes = new ArrayList<PlacedBoxEntity>();
            game.player.m_6034_(0, 0, 0);
            // Each box is placed on a block and opened at once; its consumption is "box" and it
            // has no key, so no key is needed.
            for (int x : new int[]{2, -2}) { // within 24 blocks of the camera at the origin
                var pos = new BlockPos(x, 0, 0);
                game.host.level().m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
                game.player.m_21008_(InteractionHand.MAIN_HAND, boxStack("b"));
                game.host.useItemOn(game.player, pos.m_7495_(), Direction.UP);
                game.host.useBlock(game.player, pos, InteractionHand.MAIN_HAND);
                boxes.add(assertInstanceOf(PlacedBoxEntity.class, game.host.clientLevel().m_7702_(pos)));
            }
            var buffers = MultiBufferSource.m_109898_(new BufferBuilder(256));
            // Rendering each box once puts both into the renderer's cache before the seed changes.
            for (var box : boxes) renderer.m_6922_(box, 0F, new PoseStack(), buffers, 0, 0);
            // An update with a new seed reaches the first cached box, with another box after it.
            var tag = boxes.get(0).m_5995_();
            // Adding 1 to the seed guarantees it differs from the value the renderer has already
            // seen.
            tag.m_128356_("VisualSeed", tag.m_128454_("VisualSeed") + 1);
            boxes.get(0).m_142466_(tag);
            assertTrue(boxes.get(0).isOpening());
            // Two ticks give the renderer a chance to handle the changed box while the other box
            // follows it in the cache.
            game.host.tick(2);
        }
    }
}
