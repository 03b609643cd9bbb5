/*
 * Static drawing helpers for the box screens. They draw scaled text and items, reward and preview
 * cards, a one-pixel hover outline, tilted reel cards, the grade-5 gold icon, and textured action
 * buttons placed by screen percentages. The card helpers build on the item and gold helpers. Sizes
 * come from the screen or card dimensions, each with a small minimum so that tiny screens still
 * give positive sizes. Only grade 5 gets the warm background colors and can get the gold icon;
 * every other grade gets grey backgrounds with accents from ColorTools.colorItems.
 */
package com.callemex.csgobox.gui.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;
import com.callemex.csgobox.utils.ColorTools;
import com.callemex.csgobox.utils.ReelPresentation;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Small drawing helpers shared by the classic box screens.
 */
final class ClassicBoxUi {
    /**
     * No instances are made; every member is static.
     */
    private ClassicBoxUi() {
    }

    /**
     * Draws text with its top-left corner at (x, y), scaled equally on both axes, at depth 300,
     * while item uses depth 0.
     */
    static void text(GuiGraphics graphics, Font font, Component text,
                     float x, float y, float scale, int color) {
        // The pop in the finally block runs even if drawing throws, so the pose is never left
        // modified.
        graphics.m_280168_().m_85836_();
        try {
            graphics.m_280168_().m_252880_(x, y, 300.0F);
            graphics.m_280168_().m_85841_(scale, scale, 1.0F);
            graphics.m_280614_(font, text, 0, 0, color, false);
        } finally {
            graphics.m_280168_().m_85849_();
        }
    }

    /**
     * The scale shrinks only when the text would be wider than maxWidth, and the scaled width is
     * then centered on centerX. Example: text 100 wide, scale 1 and maxWidth 50 give fitted 0.5,
     * so drawing starts at centerX - 25. Math.max(1, ...) keeps empty text from dividing by zero.
     */
    static void centeredText(GuiGraphics graphics, Font font, Component text,
                             float centerX, float y, float scale, float maxWidth, int color) {
        int textWidth = font.m_92852_(text);
        float fitted = Math.min(scale, maxWidth / Math.max(1, textWidth));
        text(graphics, font, text, centerX - textWidth * fitted / 2.0F, y, fitted, color);
    }

    /**
     * Empty stacks draw nothing. An item is 16 units across before scaling, so callers pass size /
     * 16 to get a square of size units.
     */
    static void item(GuiGraphics graphics, ItemStack stack, float x, float y, float scale) {
        if (stack.m_41619_()) {
            return;
        }
        graphics.m_280168_().m_85836_();
        try {
            graphics.m_280168_().m_252880_(x, y, 0.0F);
            graphics.m_280168_().m_85841_(scale, scale, 1.0F);
            graphics.m_280480_(stack, 0, 0);
        } finally {
            graphics.m_280168_().m_85849_();
        }
    }

    /**
     * The width and height passed in are used as the screen size. The card is 8% of the width and
     * 11% of the height, each at least 5, so 480×270 gives 38×29 after integer division. The gold
     * icon is always allowed.
     */
    static void previewCard(GuiGraphics graphics, ItemStack stack, int grade,
                            int x, int y, int width, int height, CardItemLayout layout) {
        rewardCard(graphics, stack, grade, x, y, Math.max(5, width * 8 / 100),
                Math.max(5, height * 11 / 100), layout, true);
    }

    /**
     * Draws a two-color background (warm for grade 5, grey otherwise) and a 2-wide grade-colored
     * strip on the left edge. It then draws either the gold icon, inset by 2 on each side, or the
     * item centered at the size the layout chooses.
     */
    static void rewardCard(GuiGraphics graphics, ItemStack stack, int grade,
                           int x, int y, int width, int height, CardItemLayout layout, boolean useGoldIcon) {
        graphics.m_280024_(x, y, x + width, y + height,
                grade == 5 ? 0xFF554A33 : 0xFF666970,
                grade == 5 ? 0xFF827044 : 0xFF85878C);
        graphics.m_280509_(x, y, x + 2, y + height, ColorTools.colorItems(grade));
        if (grade == 5 && useGoldIcon) {
            gold(graphics, x + 2, y + 2, width - 4, height - 4);
        } else {
            float size = layout.size(width, height);
            item(graphics, stack, x + (width - size) / 2.0F, y + (height - size) / 2.0F,
                    size / 16.0F);
        }
    }

    /**
     * Draws a one-pixel outline inside the box as four strips: top, bottom, left and right. The
     * corners are covered twice in the same color.
     */
    static void hoverFrame(GuiGraphics graphics, int x, int y, int width, int height, int color) {
        graphics.m_280509_(x, y, x + width, y + 1, color);
        graphics.m_280509_(x, y + height - 1, x + width, y + height, color);
        graphics.m_280509_(x, y, x + 1, y + height, color);
        graphics.m_280509_(x + width - 1, y, x + width, y + height, color);
    }

    /**
     * The card is 18% × 25% of the screen, each at least 5. depth comes from the card center's
     * fraction of the screen width, and emphasis blends the center toward (239, 143), where 0
     * leaves it unchanged.
     */
    static void reelCard(GuiGraphics graphics, ItemStack stack, int grade,
                         float x, float y, int screenWidth, int screenHeight,
                         float emphasis, CardItemLayout layout) {
        int cardWidth = Math.max(5, screenWidth * 18 / 100);
        int cardHeight = Math.max(5, screenHeight * 25 / 100);
        float centerX = x + cardWidth / 2.0F;
        float centerY = y + cardHeight / 2.0F;
        float depth = ReelPresentation.depth(centerX / screenWidth);
        if (emphasis > 0.0F) {
            centerX = ReelPresentation.mix(centerX, 239.0F, emphasis);
            centerY = ReelPresentation.mix(centerY, 143.0F, emphasis);
        }
        int background = grade == 5 ? 0xFF554A33 : 0xFF77787C;
        int backgroundBottom = grade == 5 ? 0xFF827044 : 0xFF8E8E91;

        graphics.m_280168_().m_85836_();
        try {
            graphics.m_280168_().m_252880_(centerX, centerY, 0.0F);
            // Tilts the card by 2 × depth degrees, with the sign set by which half of the screen
            // its center is in. A card centered exactly at mid-screen gets signum 0 and no tilt.
            graphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(
                    Math.signum(centerX - screenWidth / 2.0F) * 2.0F * depth));
            // Shrinks the width by 24% and the height by 17% per unit of depth. For example, depth
            // 0.5 gives 0.88 × 0.915.
            graphics.m_280168_().m_85841_(1.0F - 0.24F * depth, 1.0F - 0.17F * depth, 1.0F);
            // Shifting back by half the card makes the tilt and the shrink happen about the card's
            // center.
            graphics.m_280168_().m_252880_(-cardWidth / 2.0F, -cardHeight / 2.0F, 0.0F);
            if (grade == 5) {
                graphics.m_280024_(0, 0, cardWidth, cardHeight, background, backgroundBottom);
                gold(graphics, 2, 2, cardWidth - 4, cardHeight - 4);
            } else {
                graphics.m_280024_(0, 0, cardWidth, cardHeight, background, backgroundBottom);
                // Keeps the grade color's RGB with zero alpha, so the lower two fifths of the card
                // fade from transparent to that color at alpha 0xB0.
                int tint = ColorTools.colorItems(grade) & 0x00FFFFFF;
                graphics.m_280024_(0, cardHeight * 3 / 5, cardWidth, cardHeight,
                        tint, 0xB0000000 | tint);
                float size = layout.size(cardWidth, cardHeight);
                // The item is centered on the card, then raised by one unit.
                item(graphics, stack, (cardWidth - size) / 2.0F, (cardHeight - size) / 2.0F - 1.0F,
                        size / 16.0F);
            }
            // A 2-high grade-colored bar sits just below the card, outside its height.
            graphics.m_280509_(0, cardHeight, cardWidth, cardHeight + 2, ColorTools.colorItems(grade));
            graphics.m_280262_();
        } finally {
            graphics.m_280168_().m_85849_();
        }
    }

    /**
     * LegendaryIconTexture.ensureLoaded runs before LOCATION is drawn. Blending uses source alpha
     * for color and keeps destination alpha scaled by one minus source alpha. The icon is
     * stretched over the box at depth 1, and the default blend function is restored even if
     * drawing throws.
     */
    static void gold(GuiGraphics graphics, int x, int y, int width, int height) {
        graphics.m_280262_();
        LegendaryIconTexture.ensureLoaded();
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        graphics.m_280168_().m_85836_();
        try {
            graphics.m_280168_().m_252880_(0.0F, 0.0F, 1.0F);
            graphics.m_280163_(LegendaryIconTexture.LOCATION,
                    x, y, 0.0F, 0.0F, width, height, width, height);
        } finally {
            graphics.m_280168_().m_85849_();
            RenderSystem.defaultBlendFunc();
        }
    }

    /**
     * The button sits at percentX% across and 94% down and is 4% wide and 5% high, each at least
     * 1. On a 480×270 screen with percentX 10, that gives position (48, 253) and size 19×13. The
     * texture is read from the csgobox atlas folder by textureName.
     */
    static Button action(Font font, int screenWidth, int screenHeight, int percentX,
                         String textureName, Component label, Button.OnPress action) {
        return new Button(screenWidth * percentX / 100, screenHeight * 94 / 100,
                Math.max(1, screenWidth * 4 / 100), Math.max(1, screenHeight * 5 / 100),
                label, action, supplier -> supplier.get()) {
            private final ResourceLocation texture = new ResourceLocation(
                    "csgobox:textures/screens/atlas/" + textureName + ".png");

            @Override
            protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY,
                                    float partialTick) {
                RenderSystem.enableBlend();
                // The 82×128 texture holds two 64-high states. The lower one is used while the
                // button is hovered.
                int vertical = m_198029_() ? 64 : 0;
                // Stretches one 82×64 region of the sheet over the button's full width and height.
                graphics.m_280411_(texture, m_252754_(), m_252907_(), f_93618_, f_93619_,
                        0, vertical, 82, 64, 82, 128);
                // The label starts half a percent right of the button and is greyed out while the
                // button is inactive.
                text(graphics, font, m_6035_(), screenWidth * (percentX + 0.5F) / 100.0F,
                        screenHeight * 0.95F, 0.8F, f_93623_ ? 0xFFD3D3D3 : 0xFF939393);
            }
        };
    }
}
