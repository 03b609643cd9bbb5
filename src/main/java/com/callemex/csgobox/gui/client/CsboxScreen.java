/*
 * Shows a box preview sent by the server: the box, its key, a consumption-mode line and a paged
 * grid of reward cards. Clicking a card opens the large item view, or the legendary list when the
 * card is the grade-5 marker and that pool is non-empty. The open button sends a single open
 * request carrying the packet's token and then stays disabled. renderContents works out the
 * hovered reward each frame, and renderHover reads it for the tooltip, whose cache is cleared
 * whenever the view changes.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.config.ConsumptionMode;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.packet.PacketBoxPreview;
import com.callemex.csgobox.packet.PacketOpenBox;
import com.callemex.csgobox.utils.HoverCache;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * The preview of a box in hand: the box, its key and consumption mode, and a scrolling grid of
 * rewards, 8 columns by 5 rows. The grade-5 card stands for the legendary pool and opens its list.
 */
public final class CsboxScreen extends BoxScreen {
    /**
     * At most COLUMNS × ROWS = 40 cards are visible at once; the rest are reached by scrolling.
     */
    private static final int COLUMNS = 8;
    private static final int ROWS = 5;
    /**
     * Top-left of the first card, in the 480 × 270 layout coordinates.
     */
    private static final int LEFT = 132;
    private static final int TOP = 50;
    // previewCard at the 480 × 270 layout gives 38 × 29 cards; the steps leave 3 and 7 pixel gaps.
    private static final int STEP_X = 41;
    private static final int STEP_Y = 36;

    private final PacketBoxPreview packet;
    /**
     * Index-aligned with packet.rewards(), built once so rendering does not recompute a layout per
     * frame.
     */
    private final List<CardItemLayout> layouts;
    private final Component mode;
    private final HoverCache<List<Component>> tooltip = new HoverCache<>();
    private DisplayReward hovered;
    /**
     * Index of the first visible row, kept between 0 and maxRow().
     */
    private int row;
    // Kept across re-inits, so a resize does not re-enable a request already sent.
    private boolean opening;

    public CsboxScreen(PacketBoxPreview packet) {
        super(packet.box().m_41786_());
        this.packet = packet;
        this.layouts = packet.rewards().stream().map(reward -> CardItemLayout.of(reward.stack())).toList();
        // Built once: the raw consumption value is parsed into a mode and shown through its
        // translation key.
        this.mode = Component.m_237110_("gui.csgobox.preview.consumption",
                Component.m_237115_(ConsumptionMode.parse(packet.consumption()).translationKey()));
    }

    public UUID token() {
        return packet.token();
    }

    public List<DisplayReward> rewards() {
        return packet.rewards();
    }

    @Override
    protected UUID previewToken() {
        return packet.token();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        tooltip.clear();
        // Same condition that makes the grade-5 card a marker in legendaryCard.
        if (!packet.legendaryRewards().isEmpty()) {
            m_142416_(ClassicBoxUi.action(f_96547_, LAYOUT_WIDTH, LAYOUT_HEIGHT, 66, "legendary_box",
                    Component.m_237115_("gui.csgobox.preview.legendary"), button -> openLegendary()));
        }
        Button open = m_142416_(ClassicBoxUi.action(f_96547_, LAYOUT_WIDTH, LAYOUT_HEIGHT, 84, "open_box",
                Component.m_237115_("gui.csgobox.preview.open"), button -> {
                    // One request per session: the server answers it with a result or a failure.
                    opening = true;
                    // Disables the button at once; the check below keeps it disabled when init
                    // rebuilds the widgets.
                    button.f_93623_ = false;
                    Networking.INSTANCE.sendToServer(new PacketOpenBox(packet.token()));
                }));
        open.f_93623_ = !opening;
    }

    private void openLegendary() {
        tooltip.clear();
        // This screen is passed as the return target, so going back lands here with its scroll row
        // intact.
        showNext(new LegendaryRewardsScreen(this, packet.legendaryRewards(), f_96539_));
    }

    private int maxRow() {
        // Pages by whole rows: 45 rewards need ceil(45 / 8) = 6 rows, minus the 5 shown gives
        // maxRow 1, so rows 0 and 1. With 40 or fewer rewards it is 0.
        return Math.max(0, (packet.rewards().size() + COLUMNS - 1) / COLUMNS - ROWS);
    }

    /** Index into the rewards under the mouse, or -1; only the visible rows count. */
    private int entryAt(double mouseX, double mouseY) {
        // Walks the 40 visible slots. A partial last row ends the search early, because the first
        // index past the list returns -1.
        for (int offset = 0; offset < COLUMNS * ROWS; offset++) {
            int index = row * COLUMNS + offset;
            if (index >= packet.rewards().size()) return -1;
            // Offset 9 is column 1, row 1, so the card is at x 132 + 41 = 173 and y 50 + 36 = 86.
            int x = LEFT + offset % COLUMNS * STEP_X;
            int y = TOP + offset / COLUMNS * STEP_Y;
            // The hit box is the 38 × 29 card only, so the gaps between cards hit nothing.
            if (mouseX >= x && mouseX < x + 38 && mouseY >= y && mouseY < y + 29) return index;
        }
        return -1;
    }

    private boolean legendaryCard(DisplayReward reward) {
        // Without a legendary pool, a grade-5 reward is an ordinary card and opens the item view.
        return reward.grade() == 5 && !packet.legendaryRewards().isEmpty();
    }

    @Override
    protected boolean canvasClicked(double mouseX, double mouseY, int button) {
        int index = entryAt(mouseX, mouseY);
        if (button != 0 || index < 0) return false;
        DisplayReward reward = packet.rewards().get(index);
        if (legendaryCard(reward)) {
            openLegendary();
        } else {
            tooltip.clear();
            showNext(new CsLookItemScreen(reward.stack(), reward.grade(), this));
        }
        return true;
    }

    @Override
    protected boolean canvasScrolled(double mouseX, double mouseY, double amount) {
        // Scrolling is not consumed when everything fits on one page.
        if (amount == 0.0D || maxRow() == 0) return false;
        // Scrolling down (negative amount) moves one row further.
        row = Math.max(0, Math.min(maxRow(), row + (amount < 0.0D ? 1 : -1)));
        // The grid moved under the mouse, so the old hover is dropped; the next render computes it
        // again.
        hovered = null;
        tooltip.clear();
        return true;
    }

    @Override
    protected void renderContents(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        ClassicBoxUi.centeredText(graphics, f_96547_, f_96539_, 240, 13, 1.5F, 440, 0xFFF3D280);
        ClassicBoxUi.centeredText(graphics, f_96547_, mode, 240, 31, 0.70F, 440, 0xFFD3D3D3);

        // The box at 64 units, then the key (or a note that none is needed) below it.
        ClassicBoxUi.item(graphics, packet.box(), 34, 56, 4.0F);
        ClassicBoxUi.centeredText(graphics, f_96547_, Component.m_237115_(packet.key().m_41619_()
                ? "gui.csgobox.preview.no_key" : "gui.csgobox.preview.key"), 66, 140, 0.70F, 100, 0xFFD3D3D3);
        if (!packet.key().m_41619_()) {
            ClassicBoxUi.item(graphics, packet.key(), 50, 152, 2.0F);
            ClassicBoxUi.centeredText(graphics, f_96547_, packet.key().m_41786_(), 66, 190, 0.60F, 100, 0xFFF3D280);
        }
        // Vertical divider between the box column and the reward grid.
        graphics.m_280509_(120, 48, 121, 230, 0xFFD3D3D3);

        int hoverIndex = entryAt(mouseX, mouseY);
        // Set here and read by renderHover later in the same frame.
        hovered = hoverIndex < 0 ? null : packet.rewards().get(hoverIndex);
        for (int offset = 0; offset < COLUMNS * ROWS; offset++) {
            int index = row * COLUMNS + offset;
            // Stops at the end of the list, so a partial last page leaves its slots empty.
            if (index >= packet.rewards().size()) break;
            int x = LEFT + offset % COLUMNS * STEP_X;
            int y = TOP + offset / COLUMNS * STEP_Y;
            DisplayReward reward = packet.rewards().get(index);
            ClassicBoxUi.previewCard(graphics, reward.stack(), reward.grade(), x, y,
                    LAYOUT_WIDTH, LAYOUT_HEIGHT, layouts.get(index));
            // Identity check: hovered was taken from the same list in this frame.
            if (hovered == reward) ClassicBoxUi.hoverFrame(graphics, x, y, 38, 29, 0xFFFFE7A6);
        }
        if (packet.rewards().isEmpty()) {
            ClassicBoxUi.centeredText(graphics, f_96547_, Component.m_237115_("gui.csgobox.inspect.empty"),
                    296, 132, 0.90F, 320, 0xFFD3D3D3);
        }
        if (maxRow() > 0) {
            // Shown only when there is more than one page, for example "2 / 2" on the second of
            // two.
            ClassicBoxUi.centeredText(graphics, f_96547_, Component.m_237113_((row + 1) + " / " + (maxRow() + 1)),
                    296, 237, 0.70F, 50, 0xFFD3D3D3);
        }
        graphics.m_280509_(16, 248, 300, 249, 0xFFD3D3D3);
        ClassicBoxUi.text(graphics, f_96547_, Component.m_237110_("gui.csgobox.preview.reward_count",
                packet.rewards().size()), 16, 255, 0.65F, 0xFFF3D280);
    }

    @Override
    protected void renderHover(GuiGraphics graphics, int mouseX, int mouseY) {
        // Clearing on no hover makes the next hovered card build its tooltip fresh.
        if (hovered == null) {
            tooltip.clear();
            return;
        }
        // The legendary card is a marker, so it names the pool instead of the marker item.
        renderRewardTooltip(graphics, tooltip, hovered, legendaryCard(hovered)
                ? List.of(Component.m_237115_("gui.csgobox.inspect.legendary_title").m_130940_(ChatFormatting.GOLD)) : null, mouseX, mouseY);
    }
}
