/*
 * The tests exercise the box config store through CsgoBoxManage and BoxConfigStore: saved files
 * reload under the same id, and unreadable or invalid files are skipped. Revisions guard saves and
 * deletes. Each kind of invalid definition is refused with its own message key and nothing is
 * written, and item text parses strictly and survives a round trip.
 */
package com.callemex.csgobox.config;

import static com.callemex.csgobox.TestGame.box;
import static com.callemex.csgobox.TestGame.item;
import static org.junit.jupiter.api.Assertions.*;

import com.callemex.csgobox.TestGame;
import com.callemex.csgobox.utils.ItemNBT;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class BoxStoreTest {
    static final List<Integer> W = List.of(1, 2, 3, 4, 5);
    /**
     * With every section null, the definition must still read as fully disabled, with a nine-cell
     * crafting grid.
     */
    static final AcquisitionDefinition OFF = new AcquisitionDefinition(null, null, null);

    /**
     * The message of the IllegalArgumentException that the save throws is the editor key being
     * checked.
     */
    static String refused(BoxDefinition b, String revision) {
        return assertThrows(IllegalArgumentException.class, () -> CsgoBoxManage.saveDefinition(b, revision)).getMessage();
    }

    static AcquisitionDefinition craft(String cell, int count) {
        return new AcquisitionDefinition(new AcquisitionDefinition.Crafting(true, Collections.nCopies(9, cell), count), null, null);
    }

    /**
     * Only profession and cost vary between calls; enabled and the numeric fields stay fixed.
     */
    static AcquisitionDefinition trade(String profession, String cost) {
        return new AcquisitionDefinition(null, null, new AcquisitionDefinition.Trade(true, profession, 1, cost, "", 1, 4, 1));
    }

    /**
     * broken.json and bad.json sit next to the saved files, yet after load only "kept" and
     * "pack:a/b" appear, so both are skipped. A revision equals for equal definitions and changes
     * with any edit; a stale revision refuses both save and delete.
     */
    @Test
    void savedBoxReloadsAndRevisionGuardsEditsAndDelete() throws Exception {
        try (var game = TestGame.start(box("kept", "box", "", W, null))) {
            var dir = BoxConfigStore.directory();
            Files.writeString(dir.resolve("broken.json"), "{not json");
            Files.writeString(dir.resolve("bad.json"), BoxEditorCodec.encode(box("Bad Id", "box", "", W, null)));
            // ':' and '/' are legal in ids and must map to a file that reloads under the same id.
            var a = box("pack:a/b", "key", item("minecraft:emerald", 1), W, craft(item("minecraft:stick", 1), 2));
            CsgoBoxManage.saveDefinition(a, "");
            // A blank revision on an id that already exists is refused with box_exists rather than
            // stale_revision.
            assertEquals("editor.csgobox.box_exists", refused(a, " "));
            CsgoBoxManage.load();
            assertEquals(List.of("kept", "pack:a/b"), CsgoBoxManage.boxes().stream().map(BoxDefinition::id).toList());
            assertEquals(a, CsgoBoxManage.find("pack:a/b"));
            assertEquals(a, CsgoBoxManage.readForEditing("pack:a/b"));
            assertNull(CsgoBoxManage.readForEditing("missing"));

            String r1 = BoxConfigStore.revision(a);
            // The revision is 64 characters long and depends only on the content: the definition
            // read back gives the same value, and the renamed one gives a different value.
            assertEquals(64, r1.length());
            assertEquals(r1, BoxConfigStore.revision(CsgoBoxManage.find("pack:a/b")));
            var renamed = new BoxDefinition(a.id(), "Renamed", a.appearance(), a.consumption(), a.key(), a.random(),
                    a.rewards(), a.grade5(), a.acquisition(), a.keyAcquisition());
            assertNotEquals(r1, BoxConfigStore.revision(renamed));
            assertEquals("editor.csgobox.stale_revision", refused(renamed, "0".repeat(64)));
            CsgoBoxManage.saveDefinition(renamed, r1);
            // Once the rename is saved, r1 is stale both for the old definition and for a new id.
            assertEquals("editor.csgobox.stale_revision", refused(a, r1));
            assertEquals("editor.csgobox.stale_revision", refused(box("new", "box", "", W, null), r1));
            CsgoBoxManage.load();
            assertEquals("Renamed", CsgoBoxManage.find("pack:a/b").name());
            // A hand edit while the server runs: the revision Load sends is the one Save compares against.
            Files.writeString(BoxConfigStore.file("pack:a/b"), BoxEditorCodec.encode(a));
            // This save succeeds even though the cached entry says "Renamed", because it is
            // checked against the file's content.
            CsgoBoxManage.saveDefinition(renamed, BoxConfigStore.revision(CsgoBoxManage.readForEditing("pack:a/b")));

            String r2 = BoxConfigStore.revision(renamed);
            // A delete fails with the old revision and fails for an unknown id; with the current
            // revision, both the entry and its file are removed.
            assertThrows(IllegalArgumentException.class, () -> CsgoBoxManage.deleteDefinition("pack:a/b", r1));
            assertThrows(IllegalArgumentException.class, () -> CsgoBoxManage.deleteDefinition("nope", r2));
            CsgoBoxManage.deleteDefinition("pack:a/b", r2);
            assertNull(CsgoBoxManage.find("pack:a/b"));
            assertFalse(Files.exists(BoxConfigStore.file("pack:a/b")));
            CsgoBoxManage.load();
            assertEquals(List.of("kept"), CsgoBoxManage.boxes().stream().map(BoxDefinition::id).toList());
        }
    }

    @Test
    void invalidDefinitionsAreRefusedWithTheirKeys() throws Exception {
        var sword = List.of(item("minecraft:diamond_sword", 1));
        var paper = List.of(new RewardEntry(item("minecraft:paper", 1), 1));
        // The map keeps insertion order so failures report in order. Equal definitions would
        // collapse into one key, which is why each case differs in id or fields.
        var cases = new LinkedHashMap<BoxDefinition, String>();
        cases.put(box("Upper", "box", "", W, null), "editor.csgobox.bad_id");
        // 129 characters is over the id length limit.
        cases.put(box("a".repeat(129), "box", "", W, null), "editor.csgobox.bad_id");
        cases.put(new BoxDefinition("n", " ", "gold", "box", "", W, paper, sword, null, null), "editor.csgobox.bad_name");
        cases.put(new BoxDefinition("n", "N", "emerald", "box", "", W, paper, sword, null, null), "editor.csgobox.bad_appearance");
        cases.put(box("c", "free", "", W, null), "editor.csgobox.bad_consumption");
        cases.put(box("k", "key", "", W, null), "editor.csgobox.key_required");
        // With "both" the key is consumed too, and a key count of 2 is refused.
        cases.put(box("k", "both", item("minecraft:emerald", 2), W, null), "editor.csgobox.key_count_one");
        cases.put(new BoxDefinition("r", "R", "gold", "box", "", W,
                List.of(new RewardEntry(item("minecraft:paper", 1), 5)), List.of(), null, null), "editor.csgobox.bad_reward");
        cases.put(new BoxDefinition("r", "R", "gold", "box", "", W,
                List.of(new RewardEntry(item("minecraft:nope", 1), 1)), sword, null, null), "editor.csgobox.unknown_item");
        cases.put(new BoxDefinition("r", "R", "gold", "box", "", W,
                List.of(new RewardEntry("{id:", 1)), sword, null, null), "editor.csgobox.bad_item");
        // Four weights instead of five are refused.
        cases.put(box("w", "box", "", List.of(1, 2, 3, 4), null), "editor.csgobox.bad_weights");
        cases.put(box("w", "box", "", List.of(1, -1, 0, 1, 1), null), "editor.csgobox.bad_weights");
        // Only grades 3 and 2 have weight, and no reward of those grades exists.
        cases.put(box("w", "box", "", List.of(0, 0, 5, 5, 0), null), "editor.csgobox.bad_weights");
        cases.put(box("q", "box", "", W, trade("minecraft:farmer", "")), "editor.csgobox.bad_acquisition");
        cases.put(box("q", "box", "", W, trade("minecraft:none", item("minecraft:emerald", 3))), "editor.csgobox.bad_profession");
        cases.put(box("q", "box", "", W, trade("minecraft:nobody", item("minecraft:emerald", 3))), "editor.csgobox.bad_profession");
        cases.put(box("q", "box", "", W, craft(item("minecraft:stick", 2), 1)), "editor.csgobox.recipe_count_one");
        cases.put(box("q", "box", "", W, craft(item("minecraft:stick", 1), 65)), "editor.csgobox.bad_acquisition_count");
        cases.put(box("q", "box", "", W, craft("", 1)), "editor.csgobox.bad_recipe");
        // The game starts with no boxes, so the empty catalog and empty directory checked
        // afterwards show that no refused save left anything behind.
        try (var game = TestGame.start()) {
            cases.forEach((b, key) -> assertEquals(key, refused(b, ""), b.id() + " " + key));
            // A null definition gets its own key instead of failing later.
            assertEquals("editor.csgobox.bad_definition", refused(null, ""));
            // A section PacketAcquisition reads as off arrives as null and must come out disabled.
            assertFalse(OFF.crafting().enabled() || OFF.drop().enabled() || OFF.trade().enabled());
            assertEquals(9, OFF.crafting().ingredients().size());
            assertTrue(CsgoBoxManage.boxes().isEmpty());
            try (var files = Files.list(BoxConfigStore.directory())) { assertEquals(0, files.count()); }
        }
    }

    /**
     * A stack parsed with count and tag gives the same stack back through getStacksData.
     * getStacks("") returns the shared empty stack, while parseStrict refuses empty text,
     * non-SNBT, air and a zero count with bad_item. An unknown id or a missing id gives
     * unknown_item.
     */
    @Test
    void itemTextReadsBackWithCountAndTag() {
        try (var game = TestGame.start()) {
            ItemStack stack = ItemNBT.parseStrict("{id:\"minecraft:diamond_sword\",Count:3b,tag:{Damage:5,Note:\"a b\"}}");
            assertEquals(3, stack.m_41613_());
            assertEquals(5, stack.m_41783_().m_128451_("Damage"));
            ItemStack back = ItemNBT.parseStrict(ItemNBT.getStacksData(stack));
            assertTrue(ItemStack.m_150942_(stack, back), back + " " + back.m_41783_());
            assertSame(ItemStack.f_41583_, ItemNBT.getStacks(""));
            assertEquals(2, ItemNBT.getStacks(item("minecraft:emerald", 2)).m_41613_());
            for (String bad : List.of("", "not snbt", item("minecraft:air", 1), item("minecraft:diamond", 0)))
                assertEquals("editor.csgobox.bad_item", assertThrows(IllegalArgumentException.class, () -> ItemNBT.parseStrict(bad)).getMessage(), bad);
            assertEquals("editor.csgobox.unknown_item",
                    assertThrows(IllegalArgumentException.class, () -> ItemNBT.parseStrict(item("mod:none", 1))).getMessage());
            assertEquals("editor.csgobox.unknown_item", assertThrows(IllegalArgumentException.class, () -> ItemNBT.parseStrict("{Count:1b}")).getMessage());
        }
    }
}
