package com.callemex.csgobox;

import static com.callemex.csgobox.TestGame.box;
import static com.callemex.csgobox.TestGame.item;
import static org.junit.jupiter.api.Assertions.*;

import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.config.AcquisitionDefinition;
import com.callemex.csgobox.gui.client.ClientAcquisitions;
import com.callemex.csgobox.gui.client.CsboxProgressScreen;
import com.callemex.csgobox.gui.client.CsboxScreen;
import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.packet.PacketOpenBox;
import com.callemex.csgobox.sounds.ModSounds;
import com.callemex.csgobox.utils.ItemNBT;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class GameplayTest {
    private static final List<Integer> DIAMOND = List.of(0, 1, 0, 0, 0), SWORD = List.of(1, 0, 0, 0, 0),
            PAPER = List.of(0, 0, 9, 0, 1); // grade 3 has no items, so its weight must not count
    private static final String STICK = item("minecraft:stick", 1);

    private static Minecraft mc() { return Minecraft.m_91087_(); }

    private static ItemStack boxItem(String id, int count) {
        return ItemCsgoBox.setBoxId(id, new ItemStack(ModItems.ITEM_CSGOBOX.get(), count));
    }

    private static int count(Player p, Item item) {
        return p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    /** The client got this message, in English from the mod's lang file. */
    private static void said(String key) {
        String text = Component.m_237115_(key).getString();
        assertNotEquals(key, text);
        assertTrue(mc().m_240442_().messages.stream().anyMatch(c -> c.getString().equals(text)), key);
    }

    private static UUID preview(TestGame g, ItemStack held) {
        var inv = g.player.m_150109_();
        inv.f_35977_ = 0;
        inv.m_6836_(0, held);
        g.host.useItem(g.player, InteractionHand.MAIN_HAND);
        return assertInstanceOf(CsboxScreen.class, mc().f_91080_).token();
    }

    private static void open(UUID token) { Networking.INSTANCE.sendToServer(new PacketOpenBox(token)); }

    /** Items of the stacks lying around pos, in the order they dropped. */
    private static List<Item> drops(Level level, BlockPos pos) {
        return level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream().map(e -> e.m_32055_().m_41720_()).toList();
    }

    @Test
    void modLoadsAndLoginSyncsTheClientUntilLogout() {
        TestGame g = TestGame.start(box("a", "box", "", DIAMOND, null), box("b", "key", STICK, SWORD, null));
        try {
            assertEquals(new ResourceLocation("csgobox", "csgo_box"), ForgeRegistries.ITEMS.getKey(ModItems.ITEM_CSGOBOX.get()));
            assertNotNull(ModItems.ITEM_CSGO_KEY0.get());
            assertNotNull(ModItems.ITEM_EMPTY_BOX.get());
            assertNotNull(ModSounds.CS_DITA.get());
            assertNotNull(ModBlocks.BOX_ENTITY.get());
            assertNotNull(CsgoBox.EDITOR_MENU.get());
            assertEquals(List.of("a", "b"), BoxCatalog.entries().stream().map(BoxCatalog.Entry::id).toList());
            assertEquals("Box b", BoxCatalog.displayName("b"));
            assertEquals(List.of("a", "b"), ClientAcquisitions.entries().stream().map(s -> s.id()).toList());
            var tooltip = new ArrayList<Component>();
            BoxCatalog.appendRewardTooltip("a", false, tooltip);
            assertEquals(Component.m_237110_("tooltips.csgobox.reward_count", 2).getString(), tooltip.get(0).getString());
            // The creative tab was rebuilt from the catalog: a box per entry, the key and the shell.
            var tab = ModItems.EQUIPMENT_TAB.get().m_261235_();
            assertEquals(List.of("a", "b", "", ""), tab.stream().map(ItemCsgoBox::boxId).toList());
            assertEquals(ModItems.ITEM_EMPTY_BOX.get(), List.copyOf(tab).get(3).m_41720_());
            g.host.logout(g.player);
            assertTrue(BoxCatalog.entries().isEmpty());
            assertTrue(ClientAcquisitions.entries().isEmpty());
        } finally {
            g.host.stopServer();
        }
    }

    @Test
    void openRequestDrawsByWeightsAndConsumesAsTheModeSays() {
        try (TestGame g = TestGame.start(box("a", "box", "", DIAMOND, null), box("b", "both", STICK, SWORD, null),
                box("k", "key", STICK, PAPER, null))) {
            var inv = g.player.m_150109_();
            UUID token = preview(g, boxItem("a", 2));
            open(token);
            assertInstanceOf(CsboxProgressScreen.class, mc().f_91080_);
            assertEquals(1, count(g.player, Items.f_42415_));
            assertEquals(1, inv.m_8020_(0).m_41613_());
            open(token); // a token is single-use
            said("message.csgobox.expired");
            assertEquals(1, inv.m_8020_(0).m_41613_());
            assertEquals(1, count(g.player, Items.f_42415_));

            inv.m_6836_(5, new ItemStack(Items.f_42398_, 2));
            open(preview(g, boxItem("b", 1)));
            assertEquals(1, count(g.player, Items.f_42388_));
            assertEquals(0, count(g.player, ModItems.ITEM_CSGOBOX.get()));
            assertEquals(1, count(g.player, Items.f_42398_));

            open(preview(g, boxItem("k", 1)));
            assertEquals(1, count(g.player, Items.f_42516_));
            assertEquals(1, inv.m_8020_(0).m_41613_());
            assertEquals(0, count(g.player, Items.f_42398_));
        }
    }

    @Test
    void failedOpeningsMessageThePlayerAndCloseTheScreen() {
        try (TestGame g = TestGame.start(box("a", "box", "", DIAMOND, null), box("k", "key", STICK, PAPER, null))) {
            var inv = g.player.m_150109_();
            open(preview(g, boxItem("k", 1)));
            said("message.csgobox.missing_key");
            assertNull(mc().f_91080_);
            assertEquals(1, inv.m_8020_(0).m_41613_());

            UUID token = preview(g, boxItem("a", 1));
            inv.f_35977_ = 1; // the previewed stack is no longer held
            open(token);
            said("message.csgobox.expired");
            assertNull(mc().f_91080_);
            assertEquals(1, inv.m_8020_(0).m_41613_());
            assertEquals(0, count(g.player, Items.f_42415_));

            inv.f_35977_ = 0;
            inv.m_6836_(0, boxItem("gone", 1));
            g.host.useItem(g.player, InteractionHand.MAIN_HAND);
            said("message.csgobox.unknown_box");
            assertNull(mc().f_91080_);
        }
    }

    @Test
    void placedBoxSpinsDropsAtTick171ThenEmptiesOrResets() {
        try (TestGame g = TestGame.start(box("a", "box", "", DIAMOND, null), box("k", "key", STICK, PAPER, null))) {
            var level = g.host.level();
            var inv = g.player.m_150109_();
            inv.f_35977_ = 0;
            BlockPos[] at = new BlockPos[2];
            for (int i = 0; i < 2; i++) {
                BlockPos ground = new BlockPos(i == 0 ? 2 : -2, 63, 0);
                level.m_7731_(ground, Blocks.f_50069_.m_49966_(), 3);
                inv.m_6836_(0, boxItem(i == 0 ? "a" : "k", 1));
                g.host.useItemOn(g.player, ground, Direction.UP);
                at[i] = ground.m_121945_(Direction.UP);
            }
            var box = (PlacedBoxEntity) level.m_7702_(at[0]);
            assertEquals("a", box.poolId());
            g.host.useBlock(g.player, at[0], InteractionHand.MAIN_HAND);
            assertTrue(box.isOpening());
            assertTrue(((PlacedBoxEntity) g.host.clientLevel().m_7702_(at[0])).isOpening());
            g.host.tick(170);
            assertTrue(drops(level, at[0]).isEmpty());
            assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == ModSounds.CS_DITA.get()));
            g.host.tick(1);
            assertEquals(List.of(Items.f_42415_), drops(level, at[0]));
            assertTrue(box.isEmpty());
            boolean lid = box.lidOpen();
            g.host.useBlock(g.player, at[0], InteractionHand.MAIN_HAND);
            assertEquals(!lid, box.lidOpen());
            g.host.breakBlock(g.player, at[0]);
            assertEquals(List.of(Items.f_42415_, ModItems.ITEM_EMPTY_BOX.get()), drops(level, at[0]));

            var keyBox = (PlacedBoxEntity) level.m_7702_(at[1]);
            g.host.useBlock(g.player, at[1], InteractionHand.MAIN_HAND);
            assertFalse(keyBox.isBusy()); // no key held
            inv.m_6836_(0, new ItemStack(Items.f_42398_));
            g.host.useBlock(g.player, at[1], InteractionHand.MAIN_HAND);
            assertEquals(0, count(g.player, Items.f_42398_));
            g.host.tick(171);
            assertEquals(List.of(Items.f_42516_), drops(level, at[1]));
            g.host.tick(39);
            assertTrue(keyBox.isBusy());
            g.host.tick(1);
            assertFalse(keyBox.isBusy() || keyBox.isEmpty());
            g.host.breakBlock(g.player, at[1]);
            var last = level.m_45976_(ItemEntity.class, new AABB(at[1]).m_82400_(1));
            assertEquals("k", ItemCsgoBox.boxId(last.get(last.size() - 1).m_32055_()));
        }
    }

    @Test
    void configuredRecipeTradeAndDropExistAfterStartAndTradesGoOnStop() {
        var cells = new ArrayList<>(Collections.nCopies(9, ""));
        cells.set(0, "{id:\"minecraft:paper\",Count:1b,tag:{Mark:1b}}");
        cells.set(4, item("minecraft:diamond", 1));
        var rules = new AcquisitionDefinition(new AcquisitionDefinition.Crafting(true, cells, 2),
                new AcquisitionDefinition.Drop(true, 1F, List.of("minecraft:zombie"), 3),
                new AcquisitionDefinition.Trade(true, "minecraft:farmer", 2, item("minecraft:emerald", 3), "", 1, 5, 1));
        var farmer = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("farmer"));
        var emptyGrid = new AcquisitionDefinition(new AcquisitionDefinition.Crafting(true, Collections.nCopies(9, ""), 1), null, null);
        try (TestGame g = TestGame.start(box("c", "box", "", DIAMOND, rules), box("e", "box", "", DIAMOND, emptyGrid))) {
            assertNull(com.callemex.csgobox.config.CsgoBoxManage.find("e")); // skipped at load, not thrown at start
            List<Recipe<?>> generated = g.host.server().m_129894_().m_44051_().stream()
                    .filter(r -> r.m_6423_().equals(new ResourceLocation("csgobox", "configured/box/c"))).toList();
            assertEquals(1, generated.size());
            assertEquals(0, g.player.m_7281_(generated)); // already unlocked at login

            var menu = g.player.f_36095_; // the inventory's 2x2 grid fits the 2x2 recipe
            var grid = menu.m_39730_();
            grid.m_6836_(0, ItemNBT.parseStrict(cells.get(0)));
            grid.m_6836_(3, new ItemStack(Items.f_42415_));
            ItemStack out = menu.m_38853_(0).m_7993_();
            assertEquals("c", ItemCsgoBox.boxId(out));
            assertEquals(2, out.m_41613_());
            grid.m_6836_(0, new ItemStack(Items.f_42516_)); // untagged paper must not match the tagged sample
            assertTrue(menu.m_38853_(0).m_7993_().m_41619_());

            var offers = VillagerTrades.f_35627_.get(farmer).get(2);
            assertEquals(List.of("c"), java.util.Arrays.stream(offers)
                    .map(o -> ItemCsgoBox.boxId(o.m_213663_(null, null).m_45368_())).toList());

            for (var type : List.of(EntityType.f_20501_, EntityType.f_20510_)) {
                var drops = new ArrayList<ItemEntity>();
                g.host.post(new LivingDropsEvent(new LivingEntity(type, g.host.level()), drops, true));
                assertEquals(type == EntityType.f_20501_ ? List.of("c") : List.of(),
                        drops.stream().map(e -> ItemCsgoBox.boxId(e.m_32055_())).toList());
                if (!drops.isEmpty()) assertEquals(3, drops.get(0).m_32055_().m_41613_());
            }
        }
        assertEquals(0, VillagerTrades.f_35627_.get(farmer).getOrDefault(2, new VillagerTrades.ItemListing[0]).length);
        assertEquals(1, VillagerTrades.f_35627_.get(farmer).get(1).length);
    }
}
