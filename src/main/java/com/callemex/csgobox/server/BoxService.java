/*
 * Runs the server side of a box interaction: preview starts a session holding the hotbar slot, a
 * copy of the held stack and the current server tick; keepPreviewAlive renews it; open consumes it
 * and hands the drawing to BoxOpening. Sessions are keyed by player UUID and token, so an open
 * needs a matching earlier preview. Reward-name packets are cached per box id and rebuilt when the
 * definition object changes. clearSessions and logout drop session state, and syncCatalog pushes
 * box data to a player.
 */
package com.callemex.csgobox.server;

import com.callemex.csgobox.compat.TaczCompat;
import com.callemex.csgobox.config.AcquisitionSummary;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.config.RewardEntry;
import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.packet.PacketAcquisition;
import com.callemex.csgobox.packet.PacketBoxCatalog;
import com.callemex.csgobox.packet.PacketBoxPreview;
import com.callemex.csgobox.packet.PacketBoxResult;
import com.callemex.csgobox.packet.PacketBoxRewardNames;
import com.callemex.csgobox.packet.RewardName;
import com.callemex.csgobox.utils.BoxKeys;
import com.callemex.csgobox.utils.ItemNBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Server operations for box preview, opening, reward delivery and client catalog synchronization. */
public final class BoxService {
    /**
     * Holds one preview session per player and token, with a stack snapshot checked again at
     * keep-alive and open time.
     */
    private static final OpeningSessions<ItemStack> SESSIONS = new OpeningSessions<>();
    private static final Random RANDOM = new Random();

    private record CachedNames(BoxDefinition definition, PacketBoxRewardNames packet) {}
    /**
     * Cache of reward-name packets by box id; an entry is reused only while its definition is the
     * same object as the current one.
     */
    private static final Map<String, CachedNames> REWARD_NAMES = new HashMap<>();

    private BoxService() {}

    /** Opens a non-consuming preview session for the box held in the selected hotbar slot. */
    public static void preview(ServerPlayer player) {
        // Dead players and spectators are ignored without a message.
        if (!player.m_6084_() || player.m_5833_()) return;
        ItemStack held = player.m_21205_();
        BoxDefinition box = CsgoBoxManage.find(ItemCsgoBox.boxId(held));
        if (box == null) {
            player.m_213846_(Component.m_237115_("message.csgobox.unknown_box"));
            return;
        }
        // A copy is stored so later changes to the held stack cannot alter the snapshot it is
        // compared against.
        var session = SESSIONS.begin(player.m_20148_(), player.m_150109_().f_35977_,
            held.m_41777_(), player.f_8924_.m_129921_());
        Networking.sendToPlayerClient(previewData(session.token(), box), player);
    }

    /** Builds a display-only preview payload; every reward is parsed strictly and never consumed. */
    public static PacketBoxPreview previewData(UUID token, BoxDefinition box) {
        List<DisplayReward> display = new ArrayList<>();
        for (RewardEntry entry : box.previewRewards()) display.add(new DisplayReward(ItemNBT.parseStrict(entry.item()), entry.grade()));
        // When grade-5 items exist, the display list gets one ITEM_CSGO_KEY0 entry at grade 5,
        // while the actual grade-5 items go only into the separate legendary list.
        if (!box.grade5().isEmpty()) display.add(new DisplayReward(new ItemStack(ModItems.ITEM_CSGO_KEY0.get()), 5));
        List<DisplayReward> legendary = box.grade5().stream()
            .map(value -> new DisplayReward(ItemNBT.parseStrict(value), 5)).toList();
        return new PacketBoxPreview(token, ItemCsgoBox.setBoxInfo(box, new ItemStack(ModItems.ITEM_CSGOBOX.get())),
            box.mode().requiresKey() ? BoxKeys.parse(box.key()) : ItemStack.f_41583_, display, legendary, box.consumption());
    }

    /** Extends the session only while the player still holds the previewed stack in the same slot. */
    public static void keepPreviewAlive(ServerPlayer player, UUID token) {
        // Peek leaves the session in place; only a passing check below renews its time.
        var session = SESSIONS.peek(player.m_20148_(), token, player.f_8924_.m_129921_());
        ItemStack held = player.m_21205_();
        if (session != null && player.m_6084_() && !player.m_5833_()
                && player.m_150109_().f_35977_ == session.slot() && !held.m_41619_()
                && ItemStack.m_150942_(held, session.snapshot())) {
            SESSIONS.renew(player.m_20148_(), token, player.f_8924_.m_129921_());
        }
    }

    /** Authorises one drawing only when the selected slot still holds the previewed stack. */
    public static void open(ServerPlayer player, UUID token) {
        // The session is consumed before any check, so a token works at most once even when the
        // open then fails.
        var session = SESSIONS.consume(player.m_20148_(), token, player.f_8924_.m_129921_());
        ItemStack held = player.m_21205_();
        if (session == null || !player.m_6084_() || player.m_5833_() || player.m_150109_().f_35977_ != session.slot()
                || held.m_41619_() || !ItemStack.m_150942_(held, session.snapshot())) {
            fail(player, token, "message.csgobox.expired");
            return;
        }
        BoxDefinition box = CsgoBoxManage.find(ItemCsgoBox.boxId(held));
        if (box == null) {
            fail(player, token, "message.csgobox.unknown_box");
            return;
        }
        // BoxOpening checks the held stack and key again itself and reports failures through
        // Result.error.
        var result = BoxOpening.open(player, box, RANDOM);
        if (!result.success()) fail(player, token, result.error());
        else Networking.sendToPlayerClient(new PacketBoxResult(token, result.reward(), result.grade()), player);
    }

    /** Merges rewards into matching stacks first, then occupies empty slots, and drops any remainder. */
    public static void deliver(ServerPlayer player, ItemStack stack) {
        // First pass tops up existing stacks with the same item and tags, each up to the smaller
        // of the item's and the inventory's stack limit. With 60 of a 64-limit item held and 10
        // delivered, amount is min(10, 64 - 60) = 4, leaving 6; Math.max(0, …) keeps an already
        // over-full stack from giving a negative amount.
        Inventory inventory = player.m_150109_();
        for (ItemStack existing : inventory.f_35974_) {
            if (stack.m_41619_()) break;
            if (!existing.m_41619_() && ItemStack.m_150942_(existing, stack)) {
                int amount = Math.min(stack.m_41613_(), Math.max(0,
                    Math.min(existing.m_41741_(), inventory.m_6893_()) - existing.m_41613_()));
                existing.m_41769_(amount);
                stack.m_41774_(amount);
            }
        }
        // Second pass splits the remainder into empty slots, one limit-sized piece per slot, until
        // it is used up.
        for (int slot = 0; slot < inventory.f_35974_.size() && !stack.m_41619_(); slot++) {
            if (inventory.m_8020_(slot).m_41619_()) inventory.m_6836_(slot,
                stack.m_41620_(Math.min(stack.m_41741_(), inventory.m_6893_())));
        }
        inventory.m_6596_();
        // Whatever fits nowhere is dropped into the world.
        if (!stack.m_41619_()) player.m_36176_(stack, false);
    }

    private static void fail(ServerPlayer player, UUID token, String message) {
        player.m_213846_(Component.m_237115_(message));
        // The empty stack with grade 0 tells the client the request with this token ended without
        // a reward.
        Networking.sendToPlayerClient(new PacketBoxResult(token, ItemStack.f_41583_, 0), player);
    }

    public static void logout(UUID player) { SESSIONS.remove(player); }
    /**
     * The name cache is emptied with the sessions, so the next catalog sync rebuilds it from the
     * current definitions.
     */
    public static void clearSessions() { SESSIONS.clear(); REWARD_NAMES.clear(); }

    /** Converts configured reward stacks to TACZ-aware display names for the client. */
    public static PacketBoxRewardNames rewardNames(BoxDefinition box) {
        List<RewardName> names = new ArrayList<>();
        // Only grades 1 to 4 are named; grade-5 items are not part of this packet.
        for (int grade = 1; grade <= 4; grade++) {
            for (String item : box.items(grade)) {
                ItemStack stack = ItemNBT.parseStrict(item);
                names.add(new RewardName(TaczCompat.rewardName(stack), grade));
            }
        }
        return new PacketBoxRewardNames(box.id(), names);
    }

    /** Sends the box catalog, cached reward names and acquisition summaries to one player. */
    public static void syncCatalog(ServerPlayer player) {
        Networking.sendToPlayerClient(new PacketBoxCatalog(CsgoBoxManage.boxes().stream()
            .map(box -> new BoxCatalog.Entry(box.id(), box.name(), box.appearance())).toList()), player);
        for (BoxDefinition box : CsgoBoxManage.boxes()) {
            // Entries are compared by identity, so a reloaded or edited definition, being a new
            // object, triggers a rebuild while an unchanged one reuses the packet.
            CachedNames names = REWARD_NAMES.compute(box.id(), (id, cached) -> cached != null
                && cached.definition() == box ? cached : new CachedNames(box, rewardNames(box)));
            Networking.sendToPlayerClient(names.packet(), player);
            // Acquisition summaries are built on every sync and are not cached.
            Networking.sendToPlayerClient(new PacketAcquisition(AcquisitionSummary.of(box)), player);
        }
    }
}
