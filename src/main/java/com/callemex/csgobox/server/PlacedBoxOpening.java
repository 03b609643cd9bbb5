/*
 * Starts the opening of a box block that has been placed in the world. open checks the player, the
 * position and the block entity, and then either toggles an empty box, or looks up the box's
 * definition, finds a matching key in the used hand or else the off hand, picks the reward with
 * BoxOpening.selectReward, and passes it to the block entity's begin together with the player id
 * and a fresh seed. Each Result it returns has ItemStack.f_41583_ and 0; failures also carry a
 * translation key, which errorMessage turns into a chat component.
 */
package com.callemex.csgobox.server;

import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.ConsumptionMode;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.utils.BoxKeys;

import java.util.random.RandomGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;

public final class PlacedBoxOpening {
    private PlacedBoxOpening() {
    }

    /**
     * Builds a failure Result whose only distinguishing content is the translation key.
     */
    private static BoxOpening.Result fail(String key) {
        return new BoxOpening.Result(ItemStack.f_41583_, 0, key);
    }

    public static BoxOpening.Result open(ServerPlayer player, BlockPos pos, InteractionHand hand, RandomGenerator random) {
        ServerLevel level = player.m_284548_();
        if (!player.m_6084_()
                || player.m_5833_()
                || !level.m_46749_(pos)
                || !player.canReach(pos, 1.0)
                || !level.m_7966_(player, pos)
                || !player.m_142265_(level, pos)
                || !level.m_8055_(pos).m_60713_(ModBlocks.BOX.get())
                || !(level.m_7702_(pos) instanceof PlacedBoxEntity box)) {
            return fail("message.csgobox.placed_unavailable");
        }
        // A box that reports itself busy is refused before its pool or key is read.
        if (box.isBusy()) {
            return fail("message.csgobox.ground_busy");
        }
        // An empty box is not opened; the call only runs toggleEmpty and returns a Result with no
        // error key.
        if (box.isEmpty()) {
            box.toggleEmpty();
            return new BoxOpening.Result(ItemStack.f_41583_, 0, null);
        }
        BoxDefinition definition = CsgoBoxManage.find(box.poolId());
        if (definition == null) {
            return fail("message.csgobox.unknown_box");
        }
        ConsumptionMode mode = definition.mode();
        // A mode that requires a key cannot be satisfied when the definition has no key, so this
        // case is reported the same way as a missing key.
        if (mode.requiresKey() && definition.key().isEmpty()) {
            return fail("message.csgobox.hold_key");
        }
        ItemStack required = definition.key().isEmpty() ? ItemStack.f_41583_ : BoxKeys.parse(definition.key());
        ItemStack held = player.m_21120_(hand);
        // With no key configured, required stays ItemStack.f_41583_ and the hand check is skipped.
        // held then still points at the used hand's stack, but it is not shrunk, because
        // consumption also needs a non-empty required stack.
        if (!required.m_41619_() && !BoxKeys.matches(required, held)) {
            // The off hand is tried only when the used hand does not match. If the used hand is
            // already the off hand, the same stack is checked twice.
            held = player.m_21120_(InteractionHand.OFF_HAND);
            if (!BoxKeys.matches(required, held)) {
                return fail("message.csgobox.hold_key");
            }
        }

        // The reward is chosen before begin runs. If begin refuses, the key has not been taken
        // yet, so a failed start costs the player nothing.
        BoxOpening.Result result = BoxOpening.selectReward(player, definition, random);
        if (!box.begin(definition, result, player.m_20148_(), random.nextLong())) {
            return fail("message.csgobox.placed_unavailable");
        }
        // Shrinks by one whichever stack matched, from either hand, and only after begin has
        // accepted the opening.
        if (mode.consumesKey() && !required.m_41619_()) {
            held.m_41774_(1);
        }
        player.m_150109_().m_6596_();
        player.f_36096_.m_38946_();
        level.m_142346_(player, GameEvent.f_157796_, pos);
        level.m_5594_(null, pos, SoundEvents.f_11749_, SoundSource.BLOCKS, 0.8F, 1.05F);
        return new BoxOpening.Result(ItemStack.f_41583_, 0, null);
    }

    public static Component errorMessage(ServerPlayer player, BlockPos pos, String error) {
        // Only the missing-key error gets a message that names the item, and only while the block
        // entity at pos is still a PlacedBoxEntity whose definition has a non-blank key. Any other
        // error, or a box that has changed since, falls back to the plain translation of the error
        // key.
        if ("message.csgobox.hold_key".equals(error)
                && player.m_9236_().m_7702_(pos) instanceof PlacedBoxEntity box) {
            BoxDefinition definition = CsgoBoxManage.find(box.poolId());
            if (definition != null && !definition.key().isBlank()) {
                return Component.m_237110_("message.csgobox.hold_key_named", BoxKeys.parse(definition.key()).m_41786_());
            }
        }
        return Component.m_237115_(error);
    }
}
