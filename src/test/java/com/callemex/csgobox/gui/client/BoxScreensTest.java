/*
 * Drives the box screens through a running TestGame and checks them. Using a box item opens a
 * preview screen. Clicks are given in layout units and converted to window coordinates the same
 * way the screen's viewport does. Host ticks advance the session and the reel, and fresh
 * GuiGraphics record the drawn text and items that the assertions read. Each screen test resets
 * the open screen in finally, and the resize test also resets the window size, so later tests
 * start from the same state. The last test checks BoxViewport scaling and that the
 * ReelPresentation curves stay within 0..1.
 */
package com.callemex.csgobox.gui.client;

import static org.junit.jupiter.api.Assertions.*;

import com.callemex.csgobox.TestGame;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.RewardEntry;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.utils.BoxViewport;
import com.callemex.csgobox.utils.ReelPresentation;
import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class BoxScreensTest {
    /**
     * Each call builds a new GuiGraphics so its drawnText and drawnItems hold only this frame,
     * then passes it to m_88315_ with the pointer at 0, 0.
     */
    private static GuiGraphics draw(Screen screen) {
        var graphics = new GuiGraphics(Minecraft.m_91087_(), MultiBufferSource.m_109898_(new BufferBuilder(256)));
        screen.m_88315_(graphics, 0, 0, 0F);
        return graphics;
    }

    /** Clicks at a layout position, converted to the window as the screen's viewport does. */
    private static void click(Screen screen, double x, double y) {
        // The viewport is rebuilt from the screen's current size on every click, so a resize
        // between clicks is honoured. For example, at 500 × 540 the scale is 500/480, so layout x
        // 480 lands on window x 500.
        var viewport = BoxViewport.fit(screen.f_96543_, screen.f_96544_);
        screen.m_6375_(viewport.screenX(x), viewport.screenY(y), 0);
    }

    /**
     * Puts a box stack tagged with the id in the main hand and uses it through the host. It then
     * asserts that f_91080_ holds a CsboxScreen and returns it.
     */
    private static CsboxScreen usePreview(TestGame game, String id) {
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemCsgoBox.setBoxId(id, new ItemStack(ModItems.ITEM_CSGOBOX.get())));
        game.host.useItem(game.player, InteractionHand.MAIN_HAND);
        return assertInstanceOf(CsboxScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void previewOpenAndReelEndUnderWinnerAfterHeartbeats() {
        try (var game = TestGame.start(TestGame.box("b", "box", "", List.of(0, 1, 0, 0, 0), null))) {
            // 1000 × 1080 is narrower than the 480 × 270 layout ratio, so the width limits the
            // scale and the bars fall above and below.
            Minecraft.m_91087_().m_91268_().resize(1000, 1080);
            CsboxScreen preview = usePreview(game, "b");
            var graphics = draw(preview);
            assertTrue(graphics.drawnText.containsAll(List.of("Box b", "3 rewards")), graphics.drawnText::toString);
            // Other drawn stacks are filtered out, so only the order of these two items is
            // checked.
            assertEquals(List.of(Items.f_42415_, Items.f_42516_), graphics.drawnItems.stream()
                    .map(ItemStack::m_41720_).filter(i -> i == Items.f_42415_ || i == Items.f_42516_).toList());
            // Past the 1200-tick expiry: only the heartbeats every 200 ticks keep the session.
            game.host.tick(1500);
            click(preview, 410, 259);
            var progress = assertInstanceOf(CsboxProgressScreen.class, Minecraft.m_91087_().f_91080_);
            // After 300 more ticks the reel is expected to rest, with the winning card under the
            // pointer.
            game.host.tick(300);
            var card = progress.cardUnderPointer();
            // The winner is the result's own stack, none of the preview's samples.
            assertEquals(4, card.grade());
            assertSame(Items.f_42415_, card.stack().m_41720_());
            // The check uses == rather than equals, so a sample that is merely equal would still
            // pass. Only the very same stack object fails.
            assertTrue(preview.rewards().stream().noneMatch(r -> r.stack() == card.stack()));
            assertTrue(draw(progress).drawnText.contains("Diamond"));
        } finally {
            // This runs even when an assertion fails. Passing null to m_91152_ and restoring 1920
            // × 1080 keeps the state from leaking into other tests.
            Minecraft.m_91087_().m_91152_(null);
            Minecraft.m_91087_().m_91268_().resize(1920, 1080);
        }
    }

    @Test
    void legendaryListPagesAndInspectTurnsAndReturns() {
        var legendary = new ArrayList<String>();
        // 32 swords plus the emerald make 33 entries, which the list must split into two pages,
        // with the emerald, added last, on the second.
        for (int i = 0; i < 32; i++) legendary.add(TestGame.item("minecraft:diamond_sword", 1));
        legendary.add(TestGame.item("minecraft:emerald", 1));
        var box = new BoxDefinition("l", "Box l", "gold", "box", "", List.of(1, 1, 0, 0, 0),
                List.of(new RewardEntry(TestGame.item("minecraft:paper", 1), 4)), legendary, null, null);
        try (var game = TestGame.start(box)) {
            click(usePreview(game, "l"), 320, 259);
            var list = assertInstanceOf(LegendaryRewardsScreen.class, Minecraft.m_91087_().f_91080_);
            var text = draw(list).drawnText;
            assertTrue(text.contains("1 / 2"), text::toString);
            // Turns to the second page, after which the indicator must read 2 / 2.
            click(list, 275, 238);
            text = draw(list).drawnText;
            assertTrue(text.contains("2 / 2"), text::toString);
            click(list, 30, 50);
            var look = assertInstanceOf(CsLookItemScreen.class, Minecraft.m_91087_().f_91080_);
            assertTrue(draw(look).drawnText.contains("Emerald"));
            var viewport = BoxViewport.fit(look.f_96543_, look.f_96544_);
            // The press and the m_7979_ call are both at y 136, 20 layout units apart in x, so
            // only a horizontal drag is made. The yaw must move off 0 by the next draw after the
            // pause.
            click(look, 240, 136);
            look.m_7979_(viewport.screenX(260), viewport.screenY(136), 0, 100, 0);
            Thread.sleep(40);
            draw(look);
            assertNotEquals(0F, look.rotation().yaw());
            look.m_6348_(viewport.screenX(260), viewport.screenY(136), 0);
            // assertSame requires the original list instance to come back, not a new one.
            click(look, 350, 259);
            assertSame(list, Minecraft.m_91087_().f_91080_);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            Minecraft.m_91087_().m_91152_(null);
        }
    }

    @Test
    void viewportAndReelRanges() {
        // A 500 × 540 window: the width fits, bars above and below.
        var v = BoxViewport.fit(500, 540);
        // Width ratio 500/480 ≈ 1.042 against height ratio 540/270 = 2. The smaller one wins, so
        // left is 0 and top is (540 − 281.25) / 2 = 129.375 on each side.
        assertEquals(500 / 480.0, v.scale(), 1e-9);
        assertEquals(0, v.left(), 1e-9);
        assertEquals(540, v.top() * 2 + 270 * v.scale(), 1e-9);
        assertEquals(500, v.screenX(480), 1e-9);
        // The round trip includes a negative and a fractional value, so the conversions must be
        // exact inverses even outside the layout.
        for (double x : new double[]{-7, 0, 123.5, 480}) {
            assertEquals(x, v.localX(v.screenX(x)), 1e-9);
            assertEquals(x, v.localY(v.screenY(x)), 1e-9);
        }
        // A delta is only divided by the scale, with no offset, unlike a position.
        assertEquals(10, v.localDelta(10 * v.scale()), 1e-9);
        var wide = BoxViewport.fit(1000, 270);
        assertEquals(1, wide.scale(), 1e-9);
        // Here height limits the scale to 1, so the bars are side bars: (1000 − 480) / 2 = 260.
        assertEquals(260, wide.left(), 1e-9);
        // Even an empty window must yield a positive scale.
        assertTrue(BoxViewport.fit(0, 0).scale() > 0);

        // Sweeping from −0.5 to 1.5 also checks inputs outside 0..1. The float step accumulates
        // rounding, so the exact sample points vary.
        for (float p = -0.5F; p <= 1.5F; p += 0.01F) {
            for (float value : new float[]{ReelPresentation.depth(p), ReelPresentation.smooth(p),
                    ReelPresentation.edgeAlpha(p), ReelPresentation.brightness(p)}) {
                assertTrue(value >= 0 && value <= 1, "out of 0..1 at " + p);
            }
        }
        // depth is 0 mid-reel and 1 at both ends and beyond them. edgeAlpha is 0 at the ends but
        // already 1 by 0.12, and brightness drops from 1 to 0.55 at the edge.
        assertEquals(0, ReelPresentation.depth(0.5F));
        assertEquals(1, ReelPresentation.depth(0));
        assertEquals(1, ReelPresentation.depth(1.3F));
        assertEquals(1, ReelPresentation.smooth(9 / 8F));
        assertEquals(0.5F, ReelPresentation.smooth(0.5F), 1e-6);
        assertEquals(0, ReelPresentation.edgeAlpha(0));
        assertEquals(0, ReelPresentation.edgeAlpha(1));
        assertEquals(1, ReelPresentation.edgeAlpha(0.12F), 1e-6);
        assertEquals(1, ReelPresentation.edgeAlpha(0.5F));
        assertEquals(1, ReelPresentation.brightness(0.5F));
        assertEquals(0.55F, ReelPresentation.brightness(0), 1e-6);
        // mix returns the second value at 1 and the first at 0.
        assertEquals(239, ReelPresentation.mix(100, 239, 1));
        assertEquals(100, ReelPresentation.mix(100, 239, 0));
    }
}
