package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.compat.TaczCompat;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.sounds.ModSounds;
import com.callemex.csgobox.utils.ColorTools;
import com.callemex.csgobox.utils.GroundAnimation;
import com.callemex.csgobox.utils.ReelMotion;
import com.callemex.csgobox.utils.ReelPresentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * The reel after an open request: the strip is built like the ground reel's (50 cards, the winner
 * at 45, a seed for both strip and motion), spins for ReelMotion.DURATION ticks, then the winner
 * is drawn to the centre and revealed as a card that opens the item view.
 */
public final class CsboxProgressScreen extends BoxScreen {
    private static final int REVEAL_TICKS = GroundAnimation.SETTLE_TICKS;
    private static final int END = ReelMotion.DURATION + REVEAL_TICKS;
    // reelCard at the 480 × 270 layout is 86 × 67; this top centres it on y 143, where emphasis
    // pulls the winner, so the winner only moves sideways.
    private static final float REEL_Y = 109.5F;
    private static final int CARD_X = 196;
    private static final int CARD_Y = 109;

    private final ItemStack reward;
    private final int grade;
    private final List<DisplayReward> cards;
    private final List<CardItemLayout> layouts;
    private final CardItemLayout rewardLayout;
    private final ReelMotion motion;
    private final ReelLayer layer = new ReelLayer();
    private int ticks;
    private int lastPointer;

    public CsboxProgressScreen(List<DisplayReward> rewards, ItemStack reward, int grade) {
        super(Component.m_237115_("gui.csgobox.progress.title"));
        this.reward = reward;
        this.grade = grade;
        long seed = new Random().nextLong();
        Random random = new Random(seed);
        DisplayReward winner = new DisplayReward(reward, grade);
        List<DisplayReward> samples = rewards.isEmpty() ? List.of(winner) : rewards;
        List<DisplayReward> strip = new ArrayList<>();
        for (int index = 0; index < ReelMotion.CARD_COUNT; index++) {
            // The winner slot still takes a draw, as on the ground, so strip and motion agree.
            DisplayReward card = samples.get(random.nextInt(samples.size()));
            strip.add(index == ReelMotion.WINNER ? winner : card);
        }
        this.cards = List.copyOf(strip);
        this.layouts = cards.stream().map(card -> CardItemLayout.of(card.stack())).toList();
        this.rewardLayout = CardItemLayout.of(reward);
        this.motion = GroundAnimation.motion(seed, samples.size());
        this.lastPointer = motion.underPointer(0);
    }

    /** The card under the pointer now; once the spin has ended it is the winner. */
    public DisplayReward cardUnderPointer() {
        return cards.get(Math.max(0, Math.min(cards.size() - 1, motion.underPointer(ticks))));
    }

    private boolean revealed() {
        return ticks >= END;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_142416_(ClassicBoxUi.action(f_96547_, LAYOUT_WIDTH, LAYOUT_HEIGHT, 84, "back_box",
                Component.m_237115_("gui.csgobox.progress.close"), button -> m_7379_()));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (f_96541_.f_91080_ != this || ticks >= END) return;
        ticks++;
        // One tick sound per new card under the pointer, as the placed box does.
        int pointer = motion.underPointer(ticks);
        if (pointer != lastPointer) {
            f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.CS_DITA.get(), 1.0F));
            lastPointer = pointer;
        }
    }

    private boolean overReward(double mouseX, double mouseY) {
        return revealed() && mouseX >= CARD_X && mouseX < CARD_X + 86 && mouseY >= CARD_Y && mouseY < CARD_Y + 67;
    }

    @Override
    protected boolean canvasClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !overReward(mouseX, mouseY)) return false;
        showNext(new CsLookItemScreen(reward, grade, this));
        return true;
    }

    @Override
    protected void renderContents(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        float time = Math.min(END, ticks + partialTick);
        float spin = Math.min(ReelMotion.DURATION, time);
        float reveal = ReelPresentation.smooth((time - ReelMotion.DURATION) / REVEAL_TICKS);
        layer.render(graphics, LAYOUT_WIDTH, LAYOUT_HEIGHT, 1.0F, true, () -> {
            graphics.m_280509_(0, 100, LAYOUT_WIDTH, 188, 0xFF0D1118);
            for (int index = 0; index < cards.size(); index++) {
                float x = motion.left(index, spin) * LAYOUT_WIDTH;
                if (x + 86 < 0 || x > LAYOUT_WIDTH) continue;
                DisplayReward card = cards.get(index);
                // reelCard draws every grade-5 card as the gold icon; the winner is revealed below.
                ClassicBoxUi.reelCard(graphics, card.stack(), card.grade(), x, REEL_Y,
                        LAYOUT_WIDTH, LAYOUT_HEIGHT, index == ReelMotion.WINNER ? reveal : 0.0F, layouts.get(index));
            }
        });
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 400);
        // The pointer fades out as the focus ring comes in.
        if (reveal < 1.0F) graphics.m_280509_(239, 102, 241, 186, (int) (255 * (1.0F - reveal)) << 24 | 0xFFDE69);
        graphics.m_280168_().m_85849_();
        ReelFocus.render(graphics, LAYOUT_WIDTH, LAYOUT_HEIGHT, reveal, (float) Math.hypot(LAYOUT_WIDTH, LAYOUT_HEIGHT));

        ClassicBoxUi.centeredText(graphics, f_96547_, f_96539_, 240, 13, 1.5F, 440, 0xFFF3D280);
        if (!revealed()) return;
        graphics.m_280168_().m_85836_();
        try {
            // In front of the focus ring (z 300) and the reel layer (z 200).
            graphics.m_280168_().m_252880_(0, 0, 400);
            ClassicBoxUi.rewardCard(graphics, reward, grade, CARD_X, CARD_Y, 86, 67, rewardLayout, false);
            if (overReward(mouseX, mouseY)) ClassicBoxUi.hoverFrame(graphics, CARD_X, CARD_Y, 86, 67, 0xFFFFE7A6);
        } finally {
            graphics.m_280168_().m_85849_();
        }
        ClassicBoxUi.centeredText(graphics, f_96547_, TaczCompat.rewardName(reward), 240, 196, 1.0F, 300,
                ColorTools.colorItems(grade));
        ClassicBoxUi.centeredText(graphics, f_96547_, Component.m_237115_("gui.csgobox.inspect.click_hint"),
                240, 210, 0.65F, 300, 0xFFD3D3D3);
    }

    @Override
    public void m_7861_() {
        layer.close();
        super.m_7861_();
    }
}
