package com.callemex.csgobox.config;

import com.callemex.csgobox.CsgoBox;
import com.callemex.csgobox.compat.TaczCompat;
import com.callemex.csgobox.server.ConfiguredAcquisition;
import com.callemex.csgobox.utils.ItemNBT;
import com.callemex.csgobox.utils.WeightedSelection;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The server's box definitions: loaded from config/csgobox/ at server start, changed by the editor. */
public final class CsgoBoxManage {
    /** Sorted by id, so the catalog every client gets has a stable order. */
    private static final Map<String, BoxDefinition> BOXES = new TreeMap<>();
    /** The file each box came from; a hand-named file keeps its name when the editor saves it. */
    private static final Map<String, Path> FILES = new HashMap<>();

    private CsgoBoxManage() {}

    /** Replaces every definition with the valid ones on disk; a broken file is logged and skipped. */
    public static void load() {
        BOXES.clear();
        FILES.clear();
        List<Path> files;
        try {
            files = BoxConfigStore.files();
        } catch (IOException exception) {
            CsgoBox.LOGGER.error("Cannot list box definitions", exception);
            return;
        }
        for (Path file : files) {
            try {
                BoxDefinition box = BoxConfigStore.read(file);
                validate(box);
                if (BOXES.putIfAbsent(box.id(), box) != null) throw new IllegalArgumentException("Duplicate box id " + box.id());
                FILES.put(box.id(), file);
            } catch (IOException | RuntimeException exception) {
                CsgoBox.LOGGER.error("Skipping box definition {}: {}", file.getFileName(), exception.getMessage());
            }
        }
        CsgoBox.LOGGER.info("Loaded {} box definitions", BOXES.size());
    }

    public static BoxDefinition find(String id) {
        return id == null ? null : BOXES.get(id);
    }

    public static List<BoxDefinition> boxes() {
        return List.copyOf(BOXES.values());
    }

    /** The loaded copy, whose revision Save, Test and Delete compare against; null for an unknown box. */
    public static BoxDefinition readForEditing(String id) throws IOException {
        return find(id);
    }

    /**
     * A blank revision creates a box that must not exist yet; any other must be the revision of
     * the stored box, so two editors cannot overwrite each other. Throws with a message key.
     */
    public static void saveDefinition(BoxDefinition box, String revision) throws IOException {
        validate(box);
        BoxDefinition current = BOXES.get(box.id());
        if (revision == null || revision.isBlank()) {
            if (current != null) throw new IllegalArgumentException("editor.csgobox.box_exists");
            // The client catalog refuses more than 512 boxes.
            if (BOXES.size() >= 512) throw new IllegalArgumentException("editor.csgobox.too_many_boxes");
        } else if (current == null || !BoxConfigStore.revision(current).equals(revision)) {
            throw new IllegalArgumentException("editor.csgobox.stale_revision");
        }
        Path file = FILES.getOrDefault(box.id(), BoxConfigStore.file(box.id()));
        BoxConfigStore.write(file, box);
        BOXES.put(box.id(), box);
        FILES.put(box.id(), file);
    }

    public static void deleteDefinition(String id, String revision) throws IOException {
        BoxDefinition current = find(id);
        if (current == null) throw new IllegalArgumentException("message.csgobox.unknown_box");
        if (!BoxConfigStore.revision(current).equals(revision)) throw new IllegalArgumentException("editor.csgobox.stale_revision");
        BoxConfigStore.delete(FILES.get(id));
        BOXES.remove(id);
        FILES.remove(id);
    }

    /** Refuses, with a message key, anything the opening, the packets or the acquisition rules cannot use. */
    static void validate(BoxDefinition box) {
        if (box == null) throw new IllegalArgumentException("editor.csgobox.bad_definition");
        if (!BoxDefinition.validId(box.id())) throw new IllegalArgumentException("editor.csgobox.bad_id");
        // The catalog packet and BoxCatalog.replace take non-blank names of at most 128 characters.
        if (box.name().isBlank() || box.name().length() > 128) throw new IllegalArgumentException("editor.csgobox.bad_name");
        if (!BoxAppearance.valid(box.appearance())) throw new IllegalArgumentException("editor.csgobox.bad_appearance");
        if (!ConsumptionMode.valid(box.consumption())) throw new IllegalArgumentException("editor.csgobox.bad_consumption");
        if (box.mode().requiresKey() && box.key().isBlank()) throw new IllegalArgumentException("editor.csgobox.key_required");
        // PacketAcquisition writes the key text with a limit of 8192 characters.
        if (box.key().length() > 8192) throw new IllegalArgumentException("editor.csgobox.bad_item");
        // Reward names and previews carry at most 256 entries; the preview adds one grade-5 marker.
        if (box.rewards().size() + (box.grade5().isEmpty() ? 0 : 1) > 256 || box.grade5().size() > 256)
            throw new IllegalArgumentException("editor.csgobox.too_many_rewards");
        // RewardEntry's constructor (Gson calls it too) already refuses blank items and grades outside
        // 1 to 5; grade 5 lives in grade5, not among the rewards.
        if (box.rewards().stream().anyMatch(entry -> entry.grade() == 5)) throw new IllegalArgumentException("editor.csgobox.bad_reward");
        for (int grade = 1; grade <= 5; grade++) for (String item : box.items(grade)) TaczCompat.validate(ItemNBT.parseStrict(item));
        try {
            WeightedSelection.effectiveWeights(box.random(), grade -> !box.items(grade).isEmpty(), 0F);
        } catch (RuntimeException exception) {
            throw new IllegalArgumentException("editor.csgobox.bad_weights");
        }
        for (AcquisitionDefinition rules : List.of(box.acquisition(), box.keyAcquisition())) checkRules(rules);
        ConfiguredAcquisition.validate(box);
        // refresh builds every enabled recipe, so one it would refuse (an empty grid) is refused now.
        for (boolean key : List.of(false, true)) ConfiguredAcquisition.recipe(box, key);
        // The editor sends the definition back to the client as JSON of at most MAX_JSON characters.
        if (BoxEditorCodec.encode(box).length() > BoxEditorCodec.MAX_JSON) throw new IllegalArgumentException("editor.csgobox.too_large");
    }

    /** The shape the packets and the recipe, trade and drop builders rely on: nine cells, a cost, their string limits. */
    private static void checkRules(AcquisitionDefinition rules) {
        var c = rules.crafting();
        var d = rules.drop();
        var t = rules.trade();
        if (c.ingredients().size() != 9 || c.ingredients().stream().anyMatch(s -> s.length() > 8192)
                || d.enabled() && (d.entities().size() > 256 || d.entities().stream().anyMatch(s -> s.length() > 128))
                || t.enabled() && (t.profession().length() > 128 || t.cost().isEmpty()
                    || t.cost().length() > 8192 || t.secondCost().length() > 8192))
            throw new IllegalArgumentException("editor.csgobox.bad_acquisition");
        // Costs are parsed by the trade and by JEI on every client, so they must read back now.
        if (t.enabled()) { ItemNBT.parseStrict(t.cost()); ItemNBT.getStacks(t.secondCost()); }
    }
}
