/*
 * The editor screen is driven through simulated clicks, typing and button presses on the client,
 * and the server's PacketEditorState replies are recorded by a subclass of the screen. The tests
 * cover loading, editing, saving, test-giving and deleting a box; the duplicate and stale request
 * checks; a save from a second operator; and the refusals after a player loses permission. Every
 * test starts from a fresh game holding box "a" with weights 1, 4, 10, 30, 55.
 */
package com.callemex.csgobox.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.callemex.csgobox.TestGame;
import com.callemex.csgobox.config.BoxConfigStore;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.BoxEditorCodec;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.packet.PacketDeleteBox;
import com.callemex.csgobox.packet.PacketEditorState;
import com.callemex.csgobox.packet.PacketSaveBox;
import com.callemex.csgobox.packet.PacketTestBox;
import com.callemex.csgobox.server.ConfiguredAcquisition;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;

class EditorTest {
    /**
     * The list is static and shared across tests, so start clears it before each game.
     */
    private static final List<PacketEditorState> replies = new ArrayList<>();

    private static TestGame start() {
        replies.clear();
        return TestGame.start(TestGame.box("a", "box", "", List.of(1, 4, 10, 30, 55), null));
    }

    /** Opens the editor by command; the opened screen is swapped for one on the same menu that also records replies. */
    private static CsgoBoxCraftScreen open(TestGame game) {
        // The command returns 1 when it opens the editor; the permission test expects 0 once the
        // level is lowered.
        assertEquals(1, game.host.runCommand(game.player, "csgobox edit"));
        assertInstanceOf(CsgoBoxCraftMenu.class, game.player.f_36096_);
        var opened = assertInstanceOf(CsgoBoxCraftScreen.class, game.host.client().f_91080_);
        // The replacement screen wraps the same menu, records each reply and then passes it on to
        // the normal handling.
        var screen = new CsgoBoxCraftScreen(opened.m_6262_(), game.host.client().f_91074_.m_150109_(), Component.m_237119_()) {
            @Override public void receive(PacketEditorState reply) { replies.add(reply); super.receive(reply); }
        };
        game.host.client().m_91152_(screen);
        return screen;
    }

    private static PacketEditorState last() { return replies.get(replies.size() - 1); }

    private static void click(CsgoBoxCraftScreen s, int x, int y) {
        // The coordinates are relative to the centred 344 × 244 panel, plus 1 so that the click
        // lands inside the widget; with a width of 400, x = 250 maps to (400 − 344) / 2 + 250 + 1
        // = 279.
        s.m_6375_((s.f_96543_ - 344) / 2 + x + 1, (s.f_96544_ - 244) / 2 + y + 1, 0);
    }

    private static void type(CsgoBoxCraftScreen s, int x, int y, String text) {
        click(s, x, y);
        // The click must have focused a text box, otherwise the typed characters would go
        // elsewhere.
        assertInstanceOf(EditBox.class, s.m_7222_());
        for (char c : text.toCharArray()) s.m_5534_(c, 0);
    }

    private static void press(CsgoBoxCraftScreen s, String key) {
        String text = Component.m_237115_(key).getString();
        // The button is found by its translated label, so a key with no matching button fails with
        // "no button" instead of clicking nothing.
        Button b = (Button) s.m_6702_().stream().filter(w -> w instanceof Button x && x.m_6035_().getString().equals(text))
                .findFirst().orElseThrow(() -> new AssertionError("no button " + text));
        s.m_6375_(b.m_252754_() + 1, b.m_252907_() + 1, 0);
    }

    /** Clicks the hotbar slot holding the client inventory's stack at this index. */
    private static void clickSlot(CsgoBoxCraftScreen s, int index) {
        // Offset 27 skips the slots that come before the hotbar in this menu's slot list.
        var slot = s.m_6262_().f_38839_.get(27 + index);
        click(s, slot.f_40220_, slot.f_40221_);
    }

    private static List<String> shown(CsgoBoxCraftScreen s) {
        GuiGraphics graphics = new GuiGraphics(net.minecraft.client.Minecraft.m_91087_(), null);
        s.m_88315_(graphics, 0, 0, 0F);
        // The text is collected by the graphics object during one render of the screen.
        return graphics.drawnText;
    }

    private static int count(ServerPlayer player, Item item) {
        // Sums counts over all main-inventory stacks of the item on the server player.
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    private static List<ResourceLocation> clientRecipes(TestGame game) {
        // Returns the ids of all recipes the client currently knows.
        return game.host.client().m_91403_().m_105141_().m_44051_().stream().map(Recipe::m_6423_).toList();
    }

    private static void send(Object packet) { Networking.INSTANCE.sendToServer(packet); }

    /**
     * The name gets " II" appended, and typing "0" after the first weight turns 1 into 10. The box
     * is switched to key consumption with the slot-0 stack as key, and crafting is enabled and
     * filled from slot 1. After the save, the definition, revision, catalog and client recipe all
     * match. A test give with a reused request id or an old revision is refused, so only one box
     * is given. A delete removes the box, and resending that delete after a new save is refused as
     * a duplicate.
     */
    @Test
    void operatorLoadsEditsSavesTestsAndDeletesABox() throws Exception {
        try (TestGame game = start()) {
            CsgoBoxCraftScreen s = open(game);
            int menu = s.m_6262_().f_38840_;
            var inventory = game.host.client().f_91074_.m_150109_();
            inventory.m_6836_(0, new ItemStack(Items.f_42616_));
            inventory.m_6836_(1, new ItemStack(Items.f_42516_, 5));
            s.requestLoad("a");
            String loaded = last().revision();
            assertFalse(loaded.isEmpty());
            type(s, 250, 40, " II");
            type(s, 90, 116, "0");
            press(s, "editor.csgobox.consume_box");
            clickSlot(s, 0);
            press(s, "editor.csgobox.tab.crafting");
            press(s, "editor.csgobox.disabled");
            clickSlot(s, 1);
            press(s, "editor.csgobox.save");
            assertEquals("", last().error());
            String saved = last().revision();
            BoxDefinition box = CsgoBoxManage.find("a");
            assertEquals("Box a II", box.name());
            // Typing "0" after the existing "1" makes the first weight 10, while the others are
            // unchanged.
            assertEquals(List.of(10, 4, 10, 30, 55), box.random());
            assertEquals("key", box.consumption());
            assertTrue(box.key().contains("minecraft:emerald"));
            assertEquals(box, CsgoBoxManage.readForEditing("a"));
            assertEquals(saved, BoxConfigStore.revision(box));
            assertEquals(List.of(new BoxCatalog.Entry("a", "Box a II", "gold")), List.copyOf(BoxCatalog.entries()));
            ResourceLocation recipe = ConfiguredAcquisition.recipeId(box, false);
            assertTrue(clientRecipes(game).contains(recipe));
            assertTrue(shown(s).contains("Saved"));

            press(s, "editor.csgobox.test");
            assertEquals("", last().error());
            int test = last().requestId();
            send(new PacketTestBox(menu, test, "a", saved));
            assertEquals("editor.csgobox.test_duplicate", last().error());
            send(new PacketTestBox(menu, 99, "a", loaded));
            assertEquals("editor.csgobox.test_stale", last().error());
            // Only the first test request gave a box, and the slot-0 stack is still there.
            assertEquals(1, count(game.player, ModItems.ITEM_CSGOBOX.get()));
            assertEquals(1, count(game.player, Items.f_42616_));

            press(s, "editor.csgobox.delete");
            assertEquals("", last().error());
            int delete = last().requestId();
            assertNull(CsgoBoxManage.find("a"));
            assertTrue(BoxCatalog.entries().isEmpty());
            // Deleting also removes the box's crafting recipe from the client.
            assertFalse(clientRecipes(game).contains(recipe));
            // The draft saves anew; the old delete request, resent, must not remove it.
            press(s, "editor.csgobox.save");
            assertEquals("", last().error());
            send(new PacketDeleteBox(menu, delete, "a", last().revision()));
            assertEquals("editor.csgobox.delete_duplicate", last().error());
            assertNotNull(CsgoBoxManage.find("a"));
        }
    }

    @Test
    void anotherOperatorsSaveReachesThisClient() throws Exception {
        try (TestGame game = start()) {
            ServerPlayer other = game.host.login("Ann", 2);
            assertEquals(1, game.host.runCommand(other, "csgobox edit"));
            BoxDefinition box = CsgoBoxManage.find("a");
            new PacketSaveBox(other.f_36096_.f_38840_, 1, BoxEditorCodec.encode(box).replace("Box a", "Ann's box"),
                    BoxConfigStore.revision(box)).handle(() -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, other));
            assertEquals(List.of(new BoxCatalog.Entry("a", "Ann's box", "gold")), List.copyOf(BoxCatalog.entries()));
        }
    }

    /**
     * Permission is dropped to 0 after the load while the screen stays open. A save then gets no
     * reply at all, while test and delete get denied keys, and the delete error is drawn on
     * screen. The box, the catalog name and the player's inventory stay unchanged.
     */
    @Test
    void playerWithoutPermissionIsRefused() throws Exception {
        try (TestGame game = start()) {
            CsgoBoxCraftScreen s = open(game);
            s.requestLoad("a");
            game.host.server().m_6846_().op(game.player.m_36316_(), 0);
            assertEquals(0, game.host.runCommand(game.player, "csgobox edit"));
            type(s, 250, 40, " II");
            int before = replies.size();
            press(s, "editor.csgobox.save");
            // An unchanged reply count shows that the server sent nothing back for the save.
            assertEquals(before, replies.size());
            press(s, "editor.csgobox.test");
            assertEquals("editor.csgobox.test_denied", last().error());
            press(s, "editor.csgobox.delete");
            assertEquals("editor.csgobox.delete_denied", last().error());
            assertTrue(shown(s).contains(Component.m_237115_("editor.csgobox.delete_denied").getString()));
            assertEquals("Box a", CsgoBoxManage.find("a").name());
            assertEquals("Box a", BoxCatalog.displayName("a"));
            assertEquals(0, count(game.player, ModItems.ITEM_CSGOBOX.get()));
        }
    }
}
