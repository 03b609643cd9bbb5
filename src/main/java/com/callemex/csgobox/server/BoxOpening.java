/*
 * Revalidates a box opening against the player's current state, finds a matching key outside the
 * selected hotbar slot, draws a reward and only then takes the box and key. The reward is chosen
 * by selectReward before any stack is decremented, and a copy of it is handed to
 * BoxService.deliver. The returned Result carries either the reward and its grade or a translation
 * key for the failure.
 */
package com.callemex.csgobox.server;

import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.ConsumptionMode;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.utils.BoxKeys;
import com.callemex.csgobox.utils.ItemNBT;
import com.callemex.csgobox.utils.WeightedSelection;

import java.util.List;
import java.util.random.RandomGenerator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Consumes the held box and, when its mode requires one, a matching key, then delivers a reward. */
public final class BoxOpening {
    /** Outcome of one opening; {@code error} is a translation key, or null on success. */
    public record Result(ItemStack reward, int grade, String error) {
        /**
         * An opening counts as successful exactly when no error key was set.
         */
        public boolean success() { return error == null; }
    }

    private BoxOpening() {}

    /** Executes one drawing only after inventory revalidation; rewards go into the inventory or are dropped. */
    public static Result open(ServerPlayer player, BoxDefinition box, RandomGenerator random) {
        ItemStack stack = player.m_21205_();
        // The held stack may have changed since the request was sent, so alive, spectator,
        // empty-hand and box-id checks are repeated here.
        if (!player.m_6084_() || player.m_5833_() || stack.m_41619_() || !box.id().equals(ItemCsgoBox.boxId(stack))) {
            return new Result(ItemStack.f_41583_, 0, "message.csgobox.expired");
        }
        ConsumptionMode mode = box.mode();
        if (mode.requiresKey() && box.key().isEmpty()) return new Result(ItemStack.f_41583_, 0, "message.csgobox.missing_key");
        // The key template stays empty when the mode needs no key, which later leaves keySlot
        // unused.
        ItemStack key = mode.requiresKey() ? BoxKeys.parse(box.key()) : ItemStack.f_41583_;
        int keySlot = -1;
        // The selected slot is skipped so the box stack itself can never be taken as its own key;
        // the first matching slot wins.
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
            ItemStack candidate = player.m_150109_().m_8020_(i);
            if (i != player.m_150109_().f_35977_ && BoxKeys.matches(key, candidate)) { keySlot = i; break; }
        }
        if (!key.m_41619_() && keySlot < 0) return new Result(ItemStack.f_41583_, 0, "message.csgobox.missing_key");
        Result result = selectReward(player, box, random);
        if (mode.consumesBox()) stack.m_41774_(1);
        if (keySlot >= 0) player.m_150109_().m_8020_(keySlot).m_41774_(1);
        // A copy is delivered because deliver shrinks the stack it merges, while result.reward()
        // must keep its full count for the caller.
        BoxService.deliver(player, result.reward().m_41777_());
        player.m_150109_().m_6596_();
        // Marks the inventory changed and pushes the open menu's slots so the client sees the
        // consumed box, key and new reward.
        player.f_36096_.m_38946_();
        return result;
    }

    /**
     * WeightedSelection.grade picks a grade from the box's weights, skipping grades with no items
     * and using the player's luck as adjusted by the box. An item is then chosen uniformly: with
     * three entries in the pool, nextInt(3) picks index 0, 1 or 2.
     */
    static Result selectReward(ServerPlayer player, BoxDefinition box, RandomGenerator random) {
        int grade = WeightedSelection.grade(random, box.random(),
            value -> !box.items(value).isEmpty(), box.effectiveLuck(player.m_36336_()));
        List<String> pool = box.items(grade);
        return new Result(ItemNBT.parseStrict(pool.get(random.nextInt(pool.size()))), grade, null);
    }
}
