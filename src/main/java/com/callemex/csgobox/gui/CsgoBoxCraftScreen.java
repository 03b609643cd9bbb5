/*
 * Holds one box draft in plain fields, and load and build convert between those fields and a
 * BoxDefinition. build parses the weight texts and groups rewards back into entries. m_7856_
 * clears spots and labels, then recreates the catalog column, the action buttons and the current
 * tab's widgets from the fields. Button actions, spot clicks and inventory picks all end with
 * m_232761_. Load, save, test and delete go out through send with a fresh request id, which is
 * noted in pending. receive accepts only a reply for this container whose id is still pending. It
 * then replaces the draft and revision or shows the error.
 */
package com.callemex.csgobox.gui;

import com.callemex.csgobox.config.BoxAppearance;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.BoxEditorCodec;
import com.callemex.csgobox.config.ConsumptionMode;
import com.callemex.csgobox.config.EntityDropTargets;
import com.callemex.csgobox.config.RewardEntry;
import com.callemex.csgobox.gui.client.BoxAppearanceModels;
import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.packet.PacketDeleteBox;
import com.callemex.csgobox.packet.PacketEditorState;
import com.callemex.csgobox.packet.PacketLoadBox;
import com.callemex.csgobox.packet.PacketSaveBox;
import com.callemex.csgobox.packet.PacketTestBox;
import com.callemex.csgobox.utils.ItemNBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The operator's box editor. The draft lives in plain fields that the widgets write through, so the
 * widgets can be rebuilt (tab change, picked sample, server reply) without losing edits. Numbers
 * stay text until save; a bad one is shown as its message key. Clicking an inventory stack copies
 * it into the draft (key, reward of the selected grade, recipe cell or trade cost, by tab).
 */
public class CsgoBoxCraftScreen extends AbstractContainerScreen<CsgoBoxCraftMenu> {
    /**
     * Indexes are tab numbers: 0 general, 1 rewards, 2 crafting, 3 drop, 4 trade; m_7856_,
     * acquisition and the slot click branch on them.
     */
    private static final String[] TABS = {"general", "rewards", "crafting", "drop", "trade"};
    /**
     * The catalog column shows 12 buttons; rewards show as a grid 13 wide and 4 high, 52 entries
     * at a time.
     */
    private static final int POOL_ROWS = 12, REWARD_COLUMNS = 13, REWARD_ROWS = 4;

    /**
     * x and y are offsets that over() adds to f_97735_ and f_97736_; a null click makes the spot
     * display-only.
     */
    private record Spot(int x, int y, ItemStack stack, boolean selected, Runnable click) {}
    private record Label(int x, int y, Component text) {}

    /**
     * Index 0 holds grade 1 and index 4 holds grade 5; load clears and refills these lists instead
     * of replacing them.
     */
    private final List<List<String>> rewards = List.of(new ArrayList<>(), new ArrayList<>(),
            new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    /**
     * Texts in the stored order of BoxDefinition.random, parsed only in build.
     */
    private final String[] weights = new String[5];
    /** Requests still waiting for a reply, by id: replies to anything else are not ours. */
    private final Map<Integer, String> pending = new HashMap<>();
    /**
     * Parsed stacks keyed by item text for spot(); nothing is removed, so each text is parsed once
     * per screen.
     */
    private final Map<String, ItemStack> stacks = new HashMap<>();
    private final List<Spot> spots = new ArrayList<>();
    private final List<Label> labels = new ArrayList<>();
    /**
     * revision is the server's hash of the loaded box; blank means the next save asks to create a
     * new box.
     */
    private String id, name, key, revision = "";
    private BoxAppearance appearance;
    private ConsumptionMode mode;
    private AcquisitionDraft boxRules, keyRules;
    /**
     * forKey selects whether the acquisition tabs edit key rules or box rules; secondCost selects
     * which trade cost slot a picked stack fills.
     */
    private boolean forKey, secondCost;
    /**
     * grade runs 1 to 5, cell 0 to 8; entity only grows and is taken modulo the entity list;
     * nextRequest only grows.
     */
    private int tab, grade = 1, cell, poolOffset, rewardRow, entity, nextRequest;
    private Component status = Component.m_237119_();

    public CsgoBoxCraftScreen(CsgoBoxCraftMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        f_97726_ = 344;
        f_97727_ = 244;
        clear();
    }

    /** A blank draft without a revision: saving it creates a new box. */
    public void clear() {
        // BoxDefinition's constructor turns the nulls into empty texts and lists, GOLD and BOX,
        // leaving only the five default weights.
        load(new BoxDefinition(null, null, null, null, null, List.of(1, 4, 10, 30, 55), null, null, null, null));
        // Needed when "new" follows a load: the next save then counts as a creation, which the
        // server refuses if the id exists.
        revision = "";
    }

    private void load(BoxDefinition box) {
        id = box.id();
        name = box.name();
        appearance = BoxAppearance.byId(box.appearance());
        // An invalid consumption id shows as BOX.
        mode = ConsumptionMode.valid(box.consumption()) ? box.mode() : ConsumptionMode.BOX;
        key = box.key();
        for (int i = 0; i < 5; i++) {
            // Missing weights show as "0", and any past the fifth are dropped.
            weights[i] = i < box.random().size() ? box.random().get(i).toString() : "0";
            rewards.get(i).clear();
            // items(i + 1) gathers one grade's texts, keeping their order within the grade but not
            // the order across grades.
            rewards.get(i).addAll(box.items(i + 1));
        }
        // Each rules set becomes an editable draft; build turns it back with definition().
        boxRules = new AcquisitionDraft(box.acquisition());
        keyRules = new AcquisitionDraft(box.keyAcquisition());
    }

    /** Rewards of grades 1 to 4 go back as entries in grade order; grade 5 is its own list. */
    private BoxDefinition build() {
        List<Integer> random = new ArrayList<>();
        try {
            // Each text must be an integer after trimming: " 12 " gives 12, while "1.5" or ""
            // throws and save shows bad_weights.
            for (String weight : weights) random.add(Integer.parseInt(weight.trim()));
        } catch (NumberFormatException exception) {
            throw new IllegalArgumentException("editor.csgobox.bad_weights");
        }
        List<RewardEntry> entries = new ArrayList<>();
        // Entries go out grade 1 first, then grades 2 to 4; a grade 2 list [a, b] yields
        // RewardEntry(a, 2) and RewardEntry(b, 2).
        for (int value = 1; value <= 4; value++) for (String item : rewards.get(value - 1)) entries.add(new RewardEntry(item, value));
        // id and name are trimmed, while key is sent as stored; CsgoBoxManage.validate checks the
        // rest on the server.
        return new BoxDefinition(id.trim(), name.trim(), appearance.id(), mode.id(), key, random, entries,
                rewards.get(4), boxRules.definition(), keyRules.definition());
    }

    public void requestLoad(String boxId) {
        // Every packet carries f_97732_.f_38840_, which receive compares against the reply's
        // containerId.
        send("load", request -> new PacketLoadBox(f_97732_.f_38840_, request, boxId.trim()));
    }

    public void save() {
        String json;
        try {
            // A failure here carries a message key, which error() shows in red without sending
            // anything.
            json = BoxEditorCodec.encode(build());
            // The packet cannot carry more; the server refuses the same size.
            if (json.length() > BoxEditorCodec.MAX_JSON) throw new IllegalArgumentException("editor.csgobox.too_large");
        } catch (IllegalArgumentException exception) {
            status = error(exception.getMessage());
            return;
        }
        // json is fixed before sending, so edits typed after pressing save do not change the
        // request.
        send("save", request -> new PacketSaveBox(f_97732_.f_38840_, request, json, revision));
    }

    public void test() {
        // Only the id and revision go out, so the stored box is used, not unsaved edits;
        // deleteDefinition refuses a revision that no longer matches.
        send("test", request -> new PacketTestBox(f_97732_.f_38840_, request, id.trim(), revision));
    }

    public void delete() {
        send("delete", request -> new PacketDeleteBox(f_97732_.f_38840_, request, id.trim(), revision));
    }

    /** Each request gets a new id, so the server's once-per-request checks see a resend as one. */
    private void send(String action, IntFunction<Object> packet) {
        // Incremented before use, so ids start at 1 and the number stored in pending is the one
        // sent.
        pending.put(++nextRequest, action);
        Networking.INSTANCE.sendToServer(packet.apply(nextRequest));
    }

    public void receive(PacketEditorState reply) {
        // A reply for another container or for an id no longer pending gives null; removing the id
        // drops a repeated reply too.
        String action = reply.containerId() == f_97732_.f_38840_ ? pending.remove(reply.requestId()) : null;
        if (action == null) return;
        if (!reply.error().isEmpty()) {
            status = error(reply.error());
        } else {
            // Draft and revision are replaced together, so a later save is checked against what
            // was received; a reply without JSON keeps the typed draft.
            if (!reply.json().isEmpty()) {
                load(BoxEditorCodec.decode(reply.json()));
                revision = reply.revision();
            }
            // The deleted box is gone: saving the draft again creates it anew.
            if (action.equals("delete")) revision = "";
            // The status key is done.<action>, for example editor.csgobox.done.save.
            status = text("done." + action).m_130940_(ChatFormatting.GREEN);
        }
        // The same call button() makes after its action, so the received draft and status reach
        // the widgets.
        m_232761_();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Spots and labels are rebuilt with the widgets; without clearing, each rebuild would add
        // a second copy.
        spots.clear();
        labels.clear();
        // Copied so that a catalog change while the buttons are built cannot shift these indexes.
        List<BoxCatalog.Entry> pools = List.copyOf(BoxCatalog.entries());
        // With 20 pools the offset stays within 0 to 8, showing entries 8 to 19; with 5 pools, 5 -
        // 12 is negative and the offset becomes 0.
        poolOffset = Math.max(0, Math.min(poolOffset, pools.size() - POOL_ROWS));
        for (int i = poolOffset; i < Math.min(pools.size(), poolOffset + POOL_ROWS); i++) {
            BoxCatalog.Entry pool = pools.get(i);
            // Each button captures its own entry, so it loads that id even after the column
            // scrolls.
            button(4, 18 + (i - poolOffset) * 16, 80, Component.m_237113_(pool.name()), () -> requestLoad(pool.id()));
        }
        button(4, 226, 80, text("new"), this::clear);
        for (int i = 0; i < TABS.length; i++) {
            int index = i;
            // The button of the current tab gets f_93623_ false, every other tab button true.
            button(90 + i * 50, 4, 48, text("tab." + TABS[i]), () -> tab = index).f_93623_ = tab != i;
        }
        // Loads the id typed on the general tab, trimmed in requestLoad.
        button(90, 154, 76, text("load"), () -> requestLoad(id));
        button(90, 172, 76, text("save"), this::save);
        button(90, 190, 76, text("test"), this::test);
        button(90, 208, 76, text("delete"), this::delete);
        label(90, 144, text("hint." + TABS[tab]));
        // Tabs 2 to 4 share acquisition(), which picks the section by tab and the rule set by
        // forKey.
        if (tab == 0) general();
        else if (tab == 1) rewardList();
        else acquisition(forKey ? keyRules : boxRules);
    }

    private void general() {
        label(90, 44, text("id"));
        // Narrows the 8192 that field() set to the server limits, MAX_ID for ids and 128 for
        // names.
        field(130, 40, 80, id, value -> id = value).m_94199_(BoxDefinition.MAX_ID);
        label(216, 44, text("name"));
        field(250, 40, 90, name, value -> name = value).m_94199_(128);
        BoxAppearance[] looks = BoxAppearance.values();
        button(90, 60, 100, Component.m_237115_(appearance.translationKey()),
                () -> appearance = looks[(appearance.ordinal() + 1) % looks.length]);
        spots.add(new Spot(192, 58, BoxAppearanceModels.preview(appearance), false, null));
        button(226, 60, 114, Component.m_237115_(mode.translationKey()), () -> mode = mode.next());
        label(90, 84, text("key"));
        // The key cannot be typed: picking a stack sets it and clicking this spot clears it.
        spot(130, 80, key, false, () -> key = "");
        label(90, 104, text("weights"));
        for (int i = 0; i < 5; i++) {
            int index = i;
            // The five weight fields sit 50 pixels apart, at x 90, 140, 190, 240 and 290.
            field(90 + i * 50, 116, 46, weights[i], value -> weights[index] = value);
        }
    }

    private void rewardList() {
        for (int value = 1; value <= 5; value++) {
            int chosen = value;
            button(90 + (value - 1) * 42, 40, 40, Component.m_237110_("editor.csgobox.grade", value),
                    () -> { grade = chosen; rewardRow = 0; }).f_93623_ = grade != value;
        }
        List<String> list = rewards.get(grade - 1);
        label(304, 44, Component.m_237110_("editor.csgobox.reward_count", list.size()));
        // With 60 entries, 59 / 13 = 4 and 4 - 4 + 1 = 1, so the row is at most 1 and shows
        // entries 13 to 59; an empty list gives row 0.
        rewardRow = Math.max(0, Math.min(rewardRow, (list.size() - 1) / REWARD_COLUMNS - REWARD_ROWS + 1));
        int first = rewardRow * REWARD_COLUMNS;
        for (int i = first; i < Math.min(list.size(), first + REWARD_COLUMNS * REWARD_ROWS); i++) {
            int index = i;
            spot(90 + (i - first) % REWARD_COLUMNS * 18, 60 + (i - first) / REWARD_COLUMNS * 18, list.get(i), false,
                    () -> list.remove(index));
        }
    }

    private void acquisition(AcquisitionDraft rules) {
        // Switching between box and key rules keeps both drafts; only the one shown changes.
        button(90, 22, 90, text(forKey ? "rules.key" : "rules.box"), () -> forKey = !forKey);
        if (tab == 2) {
            button(90, 40, 90, enabled(rules.crafting), () -> rules.crafting = !rules.crafting);
            for (int i = 0; i < 9; i++) {
                int index = i;
                spot(90 + i % 3 * 18, 60 + i / 3 * 18, rules.ingredients.get(i), cell == i, () -> {
                    // A second click on the selected cell empties it.
                    if (cell == index) rules.ingredients.set(index, "");
                    // Otherwise the click only selects the cell, and the next picked stack fills
                    // it.
                    cell = index;
                });
            }
            label(160, 64, text("count"));
            field(200, 60, 40, rules.craftCount, value -> rules.craftCount = value);
        } else if (tab == 3) {
            button(90, 40, 90, enabled(rules.dropping), () -> rules.dropping = !rules.dropping);
            label(90, 64, text("chance"));
            field(150, 60, 40, rules.dropChance, value -> rules.dropChance = value);
            label(200, 64, text("count"));
            field(250, 60, 40, rules.dropCount, value -> rules.dropCount = value);
            label(90, 84, text("entities"));
            field(150, 80, 190, rules.entities, value -> rules.entities = value);
            // Offers the living types a drop can use, one at a time, to append to the list.
            List<EntityType<?>> types = EntityDropTargets.types();
            if (!types.isEmpty()) {
                // Taking entity modulo the list size keeps it in range: with 3 types and entity 4,
                // types.get(1) is offered.
                String candidate = ForgeRegistries.ENTITY_TYPES.getKey(types.get(entity % types.size())).toString();
                button(150, 100, 150, Component.m_237113_(candidate), () -> entity++);
                // Appends with ", " as separator, or sets the text when the field is blank; the
                // list stays text in the draft.
                button(304, 100, 36, text("add"), () -> rules.entities = rules.entities.isBlank()
                        ? candidate : rules.entities + ", " + candidate);
            }
        } else {
            button(90, 40, 90, enabled(rules.trading), () -> rules.trading = !rules.trading);
            label(90, 64, text("profession"));
            field(150, 60, 100, rules.profession, value -> rules.profession = value);
            label(256, 64, text("level"));
            field(300, 60, 40, rules.level, value -> rules.level = value);
            label(90, 84, text("cost"));
            spot(150, 80, rules.cost, !secondCost, () -> {
                // A click on the unselected cost slot only selects it; a click on the selected one
                // also empties it, and the second cost works the same way.
                if (!secondCost) rules.cost = "";
                secondCost = false;
            });
            // Picking a stack overwrites this count with the stack's size.
            field(172, 82, 30, rules.costCount, value -> rules.costCount = value);
            spot(210, 80, rules.secondCost, secondCost, () -> {
                if (secondCost) rules.secondCost = "";
                secondCost = true;
            });
            field(232, 82, 30, rules.secondCount, value -> rules.secondCount = value);
            label(90, 104, text("trade_count"));
            field(150, 100, 30, rules.tradeCount, value -> rules.tradeCount = value);
            label(186, 104, text("uses"));
            field(220, 100, 30, rules.uses, value -> rules.uses = value);
            label(256, 104, text("xp"));
            field(280, 100, 30, rules.xp, value -> rules.xp = value);
        }
    }

    /** Slot clicks never reach the server: the clicked stack is copied into the draft instead. */
    @Override
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        // Null slots, slots failing m_6657_ and clicks other than PICKUP leave the draft and the
        // menu unchanged.
        if (slot == null || !slot.m_6657_() || type != ClickType.PICKUP) return;
        ItemStack stack = slot.m_7993_().m_41777_();
        AcquisitionDraft rules = forKey ? keyRules : boxRules;
        if (tab == 0) {
            key = single(stack);
        } else if (tab == 1) {
            // Rewards keep the full stack text; each pick appends, so picking the same stack twice
            // lists it twice.
            rewards.get(grade - 1).add(ItemNBT.getStacksData(stack));
        } else if (tab == 2) {
            rules.ingredients.set(cell, single(stack));
            // The selection advances after each fill, wrapping from 8 to 0, so nine picks fill the
            // grid row by row.
            cell = (cell + 1) % 9;
        } else if (tab == 4) {
            String count = Integer.toString(stack.m_41613_());
            // The picked stack goes into whichever cost slot secondCost selects, together with its
            // count text.
            if (secondCost) { rules.secondCost = ItemNBT.getStacksData(stack); rules.secondCount = count; }
            else { rules.cost = ItemNBT.getStacksData(stack); rules.costCount = count; }
        } else {
            // The drop tab takes no stacks, so nothing changes and no rebuild happens.
            return;
        }
        m_232761_();
    }

    /** Keys and recipe cells are single items; the counts come from the rules. */
    private static String single(ItemStack stack) {
        stack.m_41764_(1);
        return ItemNBT.getStacksData(stack);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Spots are checked before the widgets and take the click first; display-only spots with a
        // null click fall through.
        for (Spot spot : spots) {
            if (spot.click() != null && over(spot, mouseX, mouseY)) {
                spot.click().run();
                m_232761_();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int step = delta > 0 ? -1 : 1;
        // Left of x 88 the catalog column scrolls, one row per notch, upward for a positive delta;
        // here only the lower bound is kept, and m_7856_ and rewardList cap the upper one.
        if (mouseX < f_97735_ + 88) poolOffset = Math.max(0, poolOffset + step);
        else if (tab == 1) rewardRow = Math.max(0, rewardRow + step);
        else return super.m_6050_(mouseX, mouseY, delta);
        m_232761_();
        return true;
    }

    /** Typing in a field must not close the screen on the inventory key, as in the anvil. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key 256 always reaches super; while m_94204_ holds, any other key goes only to that
        // EditBox.
        if (keyCode != 256 && m_7222_() instanceof EditBox box && box.m_94204_()) {
            box.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
        for (Spot spot : spots) {
            if (!spot.stack().m_41619_() && over(spot, mouseX, mouseY)) graphics.m_280153_(f_96547_, spot.stack(), mouseX, mouseY);
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xF0202228);
        // Every menu slot gets the same frame as the spots, drawn at the slot's own position.
        for (Slot slot : f_97732_.f_38839_) slotFrame(graphics, f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_, false);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, 4, 6, 0xFFFFFF, false);
        for (Label label : labels) graphics.m_280614_(f_96547_, label.text(), label.x(), label.y(), 0xD0D0D0, false);
        for (Spot spot : spots) {
            // Drawn one pixel inside the spot, so the 18-pixel frame matches the area over()
            // tests.
            slotFrame(graphics, spot.x() + 1, spot.y() + 1, spot.selected());
            graphics.m_280480_(spot.stack(), spot.x() + 1, spot.y() + 1);
        }
        graphics.m_280614_(f_96547_, status, 90, 234, 0xFFFFFF, false);
    }

    private static void slotFrame(GuiGraphics graphics, int x, int y, boolean selected) {
        graphics.m_280509_(x - 1, y - 1, x + 17, y + 17, selected ? 0xFFFFD24A : 0xFF8B8B8B);
        graphics.m_280509_(x, y, x + 16, y + 16, 0xFF373737);
    }

    private boolean over(Spot spot, double mouseX, double mouseY) {
        // For a spot at 130,80, a mouse 131 right and 85 down from the origin is inside; 148 right
        // is not, since x must stay below 18.
        double x = mouseX - f_97735_ - spot.x(), y = mouseY - f_97736_ - spot.y();
        return x >= 0 && x < 18 && y >= 0 && y < 18;
    }

    /** Widgets rebuild after every action so labels (mode, grade, toggles) show the new state. */
    private Button button(int x, int y, int width, Component message, Runnable action) {
        // Every button is 14 pixels high, positioned relative to f_97735_ and f_97736_ like the
        // spots.
        return m_142416_(Button.m_253074_(message, pressed -> { action.run(); m_232761_(); })
                .m_252987_(f_97735_ + x, f_97736_ + y, width, 14).m_253136_());
    }

    private EditBox field(int x, int y, int width, String value, Consumer<String> setter) {
        EditBox box = new EditBox(f_96547_, f_97735_ + x, f_97736_ + y, width, 14, Component.m_237119_());
        // 8192 is the longest text the server takes for item texts; general() narrows id and name
        // afterwards.
        box.m_94199_(8192);
        // The value is set before the setter is attached, so filling the box does not write back
        // into the draft.
        box.m_94144_(value);
        box.m_94151_(setter);
        return m_142416_(box);
    }

    private void spot(int x, int y, String sample, boolean selected, Runnable click) {
        // Samples are parsed once per text; one that no longer parses shows as an empty slot.
        spots.add(new Spot(x, y, sample.isEmpty() ? ItemStack.f_41583_ : stacks.computeIfAbsent(sample, text -> {
            try {
                return ItemNBT.parseStrict(text);
            } catch (IllegalArgumentException exception) {
                return ItemStack.f_41583_;
            }
        }), selected, click));
    }

    private void label(int x, int y, Component text) {
        labels.add(new Label(x, y, text));
    }

    private static Component enabled(boolean on) {
        return text(on ? "enabled" : "disabled");
    }

    private static MutableComponent text(String key) {
        return Component.m_237115_("editor.csgobox." + key);
    }

    private static Component error(String key) {
        return Component.m_237115_(key).m_130940_(ChatFormatting.RED);
    }
}
