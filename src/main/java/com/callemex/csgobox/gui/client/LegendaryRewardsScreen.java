/*
 * Lists a box's legendary rewards in pages of up to 32 cards on an 8-column grid, each card with a
 * name of at most two lines. Clicking a card with the left button opens its detail screen.
 * rewards, layouts and names share one index per reward. The page number feeds three places that
 * stay in step: the button states in updateButtons, hit testing in entryAt, and drawing in
 * renderContents. renderContents also records the hovered reward, which renderHover uses for a
 * cached tooltip.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.compat.TaczCompat;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.utils.HoverCache;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class LegendaryRewardsScreen extends BoxScreen {
    /**
     * 8 columns by 4 rows fill a page. Offset 9, for example, is column 1, row 1, at x 82, y 93.
     */
    private static final int PAGE_SIZE = 32;
    private static final int COLUMNS = 8;
    private static final int LEFT = 28;
    private static final int TOP = 48;
    private static final int STEP_X = 54;
    private static final int STEP_Y = 45;

    private final List<DisplayReward> rewards;
    private final List<CardItemLayout> layouts;
    private final Component boxName;
    private final HoverCache<List<Component>> tooltip = new HoverCache<>();
    /**
     * Built in init, because wrapping needs the font. Names wrap at 83 px, and drawn at scale 0.55
     * that is about 45.7 px, which fits the 46 px card.
     */
    private List<List<FormattedCharSequence>> names = List.of();
    private int page;
    private DisplayReward hovered;
    private Button previous;
    private Button next;

    public LegendaryRewardsScreen(BoxScreen parent, List<DisplayReward> rewards,
                                  Component boxName) {
        super(Component.m_237115_("gui.csgobox.inspect.legendary_title"), parent);
        this.rewards = List.copyOf(rewards);
        this.boxName = boxName.m_6881_();
        this.layouts = rewards.stream()
                .map(reward -> CardItemLayout.of(reward.stack()))
                .toList();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        tooltip.clear();
        names = rewards.stream().map(reward -> f_96547_
                .m_92923_(TaczCompat.rewardName(reward.stack()), 83).stream()
                .limit(2).toList()).toList();
        previous = m_142416_(Button
                .m_253074_(Component.m_237113_("<"), button -> changePage(-1))
                .m_252987_(192, 232, 20, 15).m_253136_());
        next = m_142416_(Button
                .m_253074_(Component.m_237113_(">"), button -> changePage(1))
                .m_252987_(268, 232, 20, 15).m_253136_());
        m_142416_(ClassicBoxUi.action(f_96547_, LAYOUT_WIDTH, LAYOUT_HEIGHT, 72, "back_box",
                Component.m_237115_("gui.csgobox.inspect.back"),
                button -> m_7379_()));
        updateButtons();
    }

    private int pages() {
        // Ceiling division with a floor of 1: 33 rewards give 2 pages, and an empty list still
        // counts as 1.
        return Math.max(1, (rewards.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private void updateButtons() {
        // Both arrows are hidden when there is only one page, and each one is disabled at its own
        // end.
        previous.f_93624_ = next.f_93624_ = pages() > 1;
        previous.f_93623_ = page > 0;
        next.f_93623_ = page + 1 < pages();
    }

    private void changePage(int delta) {
        // Clamped, so the result stays within 0 to pages() - 1. Hover and tooltip are reset
        // because the cards under the mouse change.
        page = Math.max(0, Math.min(pages() - 1, page + delta));
        hovered = null;
        tooltip.clear();
        updateButtons();
    }

    /**
     * Returns the reward's index in the whole list, or -1. The search stops at the first slot past
     * the end of the list.
     */
    private int entryAt(double mouseX, double mouseY) {
        for (int offset = 0; offset < PAGE_SIZE; offset++) {
            int index = page * PAGE_SIZE + offset;
            if (index >= rewards.size()) return -1;
            int x = LEFT + offset % COLUMNS * STEP_X;
            int y = TOP + offset / COLUMNS * STEP_Y;
            if (mouseX >= x && mouseX < x + 46
                    && mouseY >= y && mouseY < y + 43) return index;
        }
        return -1;
    }

    @Override
    protected boolean canvasClicked(double mouseX, double mouseY, int button) {
        int index = entryAt(mouseX, mouseY);
        if (button != 0 || index < 0) return false;
        DisplayReward reward = rewards.get(index);
        tooltip.clear();
        showNext(new CsLookItemScreen(reward.stack(), reward.grade(), this));
        return true;
    }

    @Override
    protected boolean canvasScrolled(double mouseX, double mouseY, double amount) {
        // Scrolling down (negative amount) goes forward a page and scrolling up goes back. The
        // event is left unhandled with a single page.
        if (amount == 0.0D || pages() <= 1) return false;
        changePage(amount < 0.0D ? 1 : -1);
        return true;
    }

    @Override
    protected void renderContents(GuiGraphics graphics, int mouseX, int mouseY,
                                  float partialTick) {
        ClassicBoxUi.centeredText(graphics, f_96547_, f_96539_,
                240, 13, 1.5F, 440, 0xFFF3D280);
        ClassicBoxUi.centeredText(graphics, f_96547_, boxName,
                240, 31, 0.70F, 440, 0xFFD3D3D3);

        int hoverIndex = entryAt(mouseX, mouseY);
        // hovered is set here while drawing, so renderHover shows the reward from this frame's
        // render pass.
        hovered = hoverIndex < 0 ? null : rewards.get(hoverIndex);
        for (int offset = 0; offset < PAGE_SIZE; offset++) {
            int index = page * PAGE_SIZE + offset;
            if (index >= rewards.size()) break;
            int x = LEFT + offset % COLUMNS * STEP_X;
            int y = TOP + offset / COLUMNS * STEP_Y;
            DisplayReward reward = rewards.get(index);
            ClassicBoxUi.rewardCard(graphics, reward.stack(), 5, x, y, 46, 29,
                    layouts.get(index), false);
            if (hovered == reward) {
                ClassicBoxUi.hoverFrame(graphics, x, y, 46, 29,
                        0xFFFFE7A6);
            }
            int line = 0;
            for (FormattedCharSequence name : names.get(index)) {
                graphics.m_280168_().m_85836_();
                // z 300 lifts each name above its card. Lines are 6 px apart, starting 2 px below
                // the card's 29 px height.
                graphics.m_280168_().m_252880_(x, y + 31 + line * 6, 300);
                graphics.m_280168_().m_85841_(0.55F, 0.55F, 1);
                graphics.m_280649_(f_96547_, name, 0, 0,
                        0xFFF3D280, false);
                graphics.m_280168_().m_85849_();
                line++;
            }
        }

        if (rewards.isEmpty()) {
            ClassicBoxUi.centeredText(graphics, f_96547_,
                    Component.m_237115_("gui.csgobox.inspect.empty"),
                    240, 132, 0.90F, 440, 0xFFD3D3D3);
        }
        if (pages() > 1) {
            ClassicBoxUi.centeredText(graphics, f_96547_,
                    Component.m_237113_((page + 1) + " / " + pages()),
                    240, 237, 0.70F, 50, 0xFFD3D3D3);
        }
        graphics.m_280509_(120, 248, 360, 249, 0xFFD3D3D3);
        ClassicBoxUi.text(graphics, f_96547_,
                Component.m_237110_("gui.csgobox.inspect.legendary_count",
                        rewards.size()), 120, 255, 0.65F,
                0xFFF3D280);
    }

    @Override
    protected void renderHover(GuiGraphics graphics, int mouseX, int mouseY) {
        // The cache is cleared when nothing is hovered, so the next hover builds a fresh tooltip.
        if (hovered == null) {
            tooltip.clear();
            return;
        }
        renderRewardTooltip(graphics, tooltip, hovered, null, mouseX, mouseY);
    }
}
