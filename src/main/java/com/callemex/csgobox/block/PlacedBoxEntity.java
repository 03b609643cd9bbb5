/*
 * Runs the case-opening sequence for a placed box on the server and mirrors it to clients. begin()
 * snapshots the reward, a reel of sample rewards and a seeded ReelMotion, then serverTick plays a
 * click whenever the reel slot under the pointer changes and drops the reward once
 * GroundAnimation.TOTAL_TICKS have passed. After the drop the box either enters a timed resetting
 * phase and then resetForReuse (KEY mode) or becomes an empty box whose lid can be toggled. The
 * phase flags, lid timing and reel data are written by m_183515_, rebuilt by m_142466_, and pushed
 * to clients through sync().
 */
package com.callemex.csgobox.block;

import com.callemex.csgobox.config.BoxAppearance;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.ConsumptionMode;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.item.EmptyBoxItem;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.server.BoxOpening;
import com.callemex.csgobox.sounds.ModSounds;
import com.callemex.csgobox.utils.GroundAnimation;
import com.callemex.csgobox.utils.ItemNBT;
import com.callemex.csgobox.utils.ReelMotion;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public final class PlacedBoxEntity extends BlockEntity {
    private String poolId = "";
    /**
     * Set once the box has been consumed; an empty box ignores setPoolId, begin and
     * refreshAppearance, and only toggleEmpty changes its lid.
     */
    private boolean empty;
    /**
     * Opening and resetting are never both true; together they make up isBusy().
     */
    private boolean opening;
    private boolean resetting;
    private boolean lidOpen;
    /**
     * Guards emitReward against being re-entered while its ItemEntity is being added.
     */
    private boolean emitting;
    private ConsumptionMode consumption = ConsumptionMode.BOTH;
    /**
     * Lid progress at the moment of the last setLid, so the animation continues from there instead
     * of jumping.
     */
    private float lidFrom;
    private long lidChanged;
    private long openingStarted;
    private long visualSeed;
    private long rewardDroppedAt;
    private ItemStack pending = ItemStack.f_41583_;
    private int pendingGrade = 1;
    /**
     * Index of the reel slot that last triggered a click; -1 means no slot has clicked yet.
     */
    private int lastSound = -1;
    private UUID opener;
    private List<DisplayReward> samples = List.of();
    private ReelMotion motion;

    public PlacedBoxEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.BOX_ENTITY.get(), pos, state);
    }

    public String poolId() {
        return poolId;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isOpening() {
        return opening;
    }

    public boolean isBusy() {
        return opening || resetting;
    }

    public boolean lidOpen() {
        return lidOpen;
    }

    public long visualSeed() {
        return visualSeed;
    }

    public List<DisplayReward> samples() {
        return samples;
    }

    public DisplayReward winner() {
        return new DisplayReward(pending, pendingGrade);
    }

    /**
     * Ticks since the opening started plus the partial tick, clamped so it never goes below zero;
     * it is 0 while f_58857_ is null.
     */
    public float elapsed(float partial) {
        return f_58857_ == null
                ? 0F
                : Math.max(0F, f_58857_.m_46467_() - openingStarted + partial);
    }

    /**
     * Negative while the lid is still opening, because the reel starts only after
     * GroundAnimation.LID_TICKS.
     */
    public float spinTicks(float partial) {
        return elapsed(partial) - GroundAnimation.LID_TICKS;
    }

    /**
     * The time argument counts ticks since the lid last changed, so GroundAnimation.lid can
     * interpolate from lidFrom toward the current lidOpen target.
     */
    public float lidProgress(float partial) {
        return GroundAnimation.lid(
                lidFrom, lidOpen, f_58857_ == null ? 0F : f_58857_.m_46467_() - lidChanged + partial
        );
    }

    /**
     * Marks the entity changed, then sends a block update with flag 3 so clients receive the new
     * data from m_5995_.
     */
    private void sync() {
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Ignored while busy or empty; an id that fails BoxDefinition.validId is stored as "".
     */
    public void setPoolId(String id) {
        if (isBusy() || empty) {
            return;
        }
        poolId = BoxDefinition.validId(id) ? id : "";
        refreshAppearance();
        sync();
    }

    /**
     * Clears all opening data, so nothing pending is kept once the box counts as consumed.
     */
    public void setEmpty() {
        poolId = "";
        empty = true;
        opening = false;
        resetting = false;
        pending = ItemStack.f_41583_;
        samples = List.of();
        opener = null;
        motion = null;
        sync();
    }

    private void setLid(boolean open) {
        // Captures the current progress before the target flips, so reversing mid-animation starts
        // from the lid's present position.
        lidFrom = lidProgress(0F);
        lidOpen = open;
        lidChanged = f_58857_ == null ? 0L : f_58857_.m_46467_();
    }

    /**
     * Only acts on the server, on an idle empty box; it plays a sound and a game event that match
     * the new lid direction.
     */
    public void toggleEmpty() {
        if (!empty || isBusy() || f_58857_ == null || f_58857_.f_46443_) {
            return;
        }
        setLid(!lidOpen);
        f_58857_.m_5594_(
                null,
                f_58858_,
                lidOpen ? SoundEvents.f_11749_ : SoundEvents.f_11747_,
                SoundSource.BLOCKS,
                0.65F,
                1.05F
        );
        f_58857_.m_142346_(null, lidOpen ? GameEvent.f_157796_ : GameEvent.f_157793_, f_58858_);
        sync();
    }

    /**
     * Returns false without changing anything if the box is busy, empty, removed, on the client,
     * or the rolled reward is empty.
     */
    public boolean begin(BoxDefinition definition, BoxOpening.Result result, UUID player, long seed) {
        if (isBusy() || empty || m_58901_() || f_58857_ == null || f_58857_.f_46443_
                || result.reward().m_41619_()) {
            return false;
        }

        var visuals = new ArrayList<DisplayReward>();
        var regular = definition.previewRewards();
        // Takes at most 15 preview entries spread evenly over the list: with 40 entries it picks
        // indices i*40/15, i.e. 0, 2, 5, 8 and so on up to 37; with 6 or fewer it takes each one.
        int count = Math.min(15, regular.size());
        for (int i = 0; i < count; i++) {
            var entry = regular.get(i * regular.size() / count);
            visuals.add(new DisplayReward(ItemNBT.parseStrict(entry.item()), entry.grade()));
        }
        // Adds one grade-5 slot shown as the key item instead of a real grade-5 reward.
        if (!definition.grade5().isEmpty()) {
            visuals.add(new DisplayReward(new ItemStack(ModItems.ITEM_CSGO_KEY0.get()), 5));
        }
        // Guarantees the reel has at least one slot by falling back to the actual reward.
        if (visuals.isEmpty()) {
            visuals.add(new DisplayReward(result.reward().m_41777_(), result.grade()));
        }

        pending = result.reward().m_41777_();
        pendingGrade = result.grade();
        opener = player;
        visualSeed = seed;
        consumption = definition.mode();
        rewardDroppedAt = 0L;
        samples = List.copyOf(visuals);
        // The motion depends only on the seed and the sample count, so m_142466_ can rebuild the
        // same reel from saved data.
        motion = GroundAnimation.motion(seed, samples.size());
        openingStarted = f_58857_.m_46467_();
        opening = true;
        // Seeds lastSound with the slot under the pointer at time 0, so the first tick doesn't
        // click.
        lastSound = motion.underPointer(0F);
        setLid(true);
        sync();
        return true;
    }

    /**
     * Server-only; updates the block's APPEARANCE property to match the pool's definition, and
     * skips the write when it already matches.
     */
    public void refreshAppearance() {
        if (f_58857_ == null || f_58857_.f_46443_ || m_58901_() || isBusy() || empty) {
            return;
        }
        var definition = CsgoBoxManage.find(poolId);
        var state = m_58900_();
        if (definition == null || !state.m_60713_(ModBlocks.BOX.get())) {
            return;
        }
        var appearance = BoxAppearance.byId(definition.appearance());
        if (state.m_61143_(PlacedBoxBlock.APPEARANCE) != appearance) {
            f_58857_.m_7731_(f_58858_, state.m_61124_(PlacedBoxBlock.APPEARANCE, appearance), 3);
        }
    }

    /**
     * While resetting, this only waits out REUSE_DELAY_TICKS; while idle, it tidies up the lid and
     * refreshes the appearance; while opening, it plays clicks and finishes the opening.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, PlacedBoxEntity box) {
        if (box.resetting) {
            if (level.m_46467_() - box.rewardDroppedAt >= GroundAnimation.REUSE_DELAY_TICKS) {
                box.resetForReuse();
            }
            return;
        }
        if (!box.opening) {
            // Once a closed lid has finished animating, zeroing lidFrom lets m_183515_ stop
            // writing the lid tags for an idle box.
            if (!box.empty && !box.lidOpen && box.lidFrom != 0F
                    && level.m_46467_() - box.lidChanged >= GroundAnimation.LID_TICKS) {
                box.lidFrom = 0F;
                box.lidChanged = 0L;
                box.sync();
            }
            // Runs once every 20 ticks, offset by a value taken from pos so that many boxes don't
            // all refresh on the same tick.
            if ((level.m_46467_() + pos.m_121878_()) % 20L == 0L) {
                box.refreshAppearance();
            }
            return;
        }

        float elapsed = box.spinTicks(0F);
        // A click plays each time the slot under the pointer changes during the
        // ReelMotion.DURATION window.
        if (elapsed >= 0F && elapsed < ReelMotion.DURATION && box.motion != null) {
            int index = box.motion.underPointer(elapsed);
            if (index != box.lastSound) {
                level.m_5594_(
                        null,
                        pos,
                        ModSounds.CS_DITA.get(),
                        SoundSource.BLOCKS,
                        0.35F,
                        1F
                );
            }
            box.lastSound = index;
        }
        // If the drop fails, emitReward keeps pending, so the same step is tried again on the next
        // tick.
        if (box.elapsed(0F) < GroundAnimation.TOTAL_TICKS || !box.emitReward()) {
            return;
        }
        if (box.m_58901_() || !level.m_8055_(pos).m_60713_(ModBlocks.BOX.get())) {
            return;
        }
        // In KEY mode only the key is consumed, so the box keeps its pool and reopens later; every
        // other mode turns it into an empty box.
        if (box.consumption == ConsumptionMode.KEY) {
            box.opening = false;
            box.resetting = true;
            box.rewardDroppedAt = level.m_46467_();
            box.samples = List.of();
            box.opener = null;
            box.motion = null;
            box.sync();
        } else {
            box.setEmpty();
        }
        level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 0.45F, 1.25F);
        // If the state check at pos fails after the opening, m_46961_ is called on pos with true.
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    /**
     * Runs once the reuse delay has passed: it closes the lid, clears the opening data and plays
     * the closing sound and event, leaving the pool id so the box can be opened again.
     */
    private void resetForReuse() {
        setLid(false);
        resetting = false;
        openingStarted = 0L;
        rewardDroppedAt = 0L;
        visualSeed = 0L;
        lastSound = -1;
        pending = ItemStack.f_41583_;
        samples = List.of();
        opener = null;
        motion = null;
        f_58857_.m_5594_(
                null,
                f_58858_,
                SoundEvents.f_11747_,
                SoundSource.BLOCKS,
                0.65F,
                1.05F
        );
        f_58857_.m_142346_(null, GameEvent.f_157793_, f_58858_);
        refreshAppearance();
        sync();
    }

    /**
     * Spawns a copy of the pending reward above the box's centre; pending is cleared only when the
     * spawn succeeds, so a failed drop can be retried.
     */
    private boolean emitReward() {
        if (f_58857_ == null || f_58857_.f_46443_ || pending.m_41619_() || emitting) {
            return false;
        }
        var item = new ItemEntity(
                f_58857_,
                f_58858_.m_123341_() + 0.5D,
                f_58858_.m_123342_()
                        + m_58900_().m_61143_(PlacedBoxBlock.APPEARANCE).height() / 16D
                        + 0.25D,
                f_58858_.m_123343_() + 0.5D,
                pending.m_41777_()
        );
        item.m_20334_(0D, 0.2D, 0D);
        item.m_32060_();
        // When an opener was recorded, the UUID is passed to m_32052_ on the dropped item.
        if (opener != null) {
            item.m_32052_(opener);
        }
        emitting = true;
        try {
            if (!f_58857_.m_7967_(item)) {
                return false;
            }
            pending = ItemStack.f_41583_;
            return true;
        } finally {
            emitting = false;
        }
    }

    /**
     * For a box removed mid-opening, the pending reward is dropped first; then whether the box
     * ends up empty depends on consumption.consumesBox().
     */
    public void onRemoved() {
        if (!isBusy() || f_58857_ == null || f_58857_.f_46443_) {
            return;
        }
        if (opening) {
            emitReward();
        }
        opening = false;
        resetting = false;
        empty = consumption.consumesBox();
        if (empty) {
            poolId = "";
        }
        pending = ItemStack.f_41583_;
        samples = List.of();
        opener = null;
        motion = null;
        m_6596_();
    }

    /**
     * A box that is empty, or busy in a mode that consumes the box, returns an empty-box item in
     * its current appearance; an invalid pool id gives an empty stack.
     */
    public ItemStack asItem() {
        if (empty || isBusy() && consumption.consumesBox()) {
            return EmptyBoxItem.create(m_58900_().m_61143_(PlacedBoxBlock.APPEARANCE));
        }
        if (!BoxDefinition.validId(poolId)) {
            return ItemStack.f_41583_;
        }
        return ItemCsgoBox.setBoxId(poolId, new ItemStack(ModItems.ITEM_CSGOBOX.get()));
    }

    /**
     * Each tag is written only in the phase that uses it, and m_142466_ falls back to defaults for
     * any tag that is missing.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!empty) {
            tag.m_128359_("PoolId", poolId);
        }
        if (empty || isBusy() || lidOpen || lidFrom != 0F) {
            if (empty || isBusy()) {
                // The nested check keeps an idle box with a moving lid from writing a Phase tag,
                // so it loads as neither empty nor busy.
                tag.m_128359_("Phase", opening ? "opening" : resetting ? "resetting" : "empty");
            }
            tag.m_128379_("LidOpen", lidOpen);
            tag.m_128350_("LidFrom", lidFrom);
            tag.m_128356_("LidChanged", lidChanged);
        }
        if (isBusy()) {
            tag.m_128359_("Consumption", consumption.id());
        }
        if (resetting) {
            tag.m_128356_("RewardDroppedAt", rewardDroppedAt);
        }
        if (opening) {
            tag.m_128356_("OpeningStarted", openingStarted);
            tag.m_128356_("VisualSeed", visualSeed);
            tag.m_128365_("PendingReward", pending.m_41739_(new CompoundTag()));
            tag.m_128405_("Grade", pendingGrade);
            if (opener != null) {
                tag.m_128362_("Opener", opener);
            }
            var list = new ListTag();
            for (var sample : samples) {
                var entry = new CompoundTag();
                entry.m_128365_("Item", sample.stack().m_41739_(new CompoundTag()));
                entry.m_128405_("Grade", sample.grade());
                list.add(entry);
            }
            tag.m_128365_("ReelSamples", list);
        }
    }

    /**
     * Every value is validated or clamped: the lid to 0..1, grades to 1..5, and the samples to 16
     * non-empty stacks at most.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        poolId = BoxDefinition.validId(tag.m_128461_("PoolId"))
                ? tag.m_128461_("PoolId") : "";
        empty = "empty".equals(tag.m_128461_("Phase"));
        opening = "opening".equals(tag.m_128461_("Phase"));
        resetting = "resetting".equals(tag.m_128461_("Phase"));
        consumption = ConsumptionMode.valid(tag.m_128461_("Consumption"))
                ? ConsumptionMode.parse(tag.m_128461_("Consumption")) : ConsumptionMode.BOTH;
        rewardDroppedAt = tag.m_128454_("RewardDroppedAt");
        lidOpen = tag.m_128471_("LidOpen");
        lidFrom = Math.max(0F, Math.min(1F, tag.m_128457_("LidFrom")));
        lidChanged = tag.m_128454_("LidChanged");
        openingStarted = tag.m_128454_("OpeningStarted");
        visualSeed = tag.m_128454_("VisualSeed");
        pending = opening ? ItemStack.m_41712_(tag.m_128469_("PendingReward")) : ItemStack.f_41583_;
        pendingGrade = Math.max(1, Math.min(5, tag.m_128451_("Grade")));
        opener = tag.m_128403_("Opener") ? tag.m_128342_("Opener") : null;
        var list = tag.m_128437_("ReelSamples", 10);
        var visuals = new ArrayList<DisplayReward>();
        for (int i = 0; i < Math.min(16, list.size()); i++) {
            var entry = list.m_128728_(i);
            var stack = ItemStack.m_41712_(entry.m_128469_("Item"));
            if (!stack.m_41619_()) {
                visuals.add(new DisplayReward(
                        stack,
                        Math.max(1, Math.min(5, entry.m_128451_("Grade")))
                ));
            }
        }
        samples = List.copyOf(visuals);
        // An opening that has no stored reward can't finish, so it loads as an empty box.
        if (opening && pending.m_41619_()) {
            opening = false;
            empty = true;
            poolId = "";
        }
        if (opening && samples.isEmpty()) {
            samples = List.of(new DisplayReward(pending, pendingGrade));
        }
        // The motion is rebuilt only for an opening, and lastSound is reset so clicking restarts
        // cleanly.
        motion = opening ? GroundAnimation.motion(visualSeed, samples.size()) : null;
        lastSound = -1;
    }

    @Override
    public AABB getRenderBoundingBox() {
        // Grows the block's box by 0.25 and stretches it one block upward.
        return new AABB(f_58858_).m_82400_(0.25D).m_82363_(0D, 1D, 0D);
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from m_187482_ and removes the Opener UUID from the copy sent in the update
        // packet.
        var tag = m_187482_();
        tag.m_128473_("Opener");
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
