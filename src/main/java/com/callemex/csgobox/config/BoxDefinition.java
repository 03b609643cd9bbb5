package com.callemex.csgobox.config;

import java.util.List;

/**
 * One box as stored in config/csgobox/<id>.json (BoxEditorCodec's JSON; field names are the keys).
 * random holds the five weights, index 0 for grade 5 (see WeightedSelection); rewards holds the
 * grade 1 to 4 entries, grade5 the legendary item texts. Missing JSON fields come in as null and
 * are normalised here, so callers never see null; CsgoBoxManage validates the rest.
 */
public record BoxDefinition(String id, String name, String appearance, String consumption, String key,
                            List<Integer> random, List<RewardEntry> rewards, List<String> grade5,
                            AcquisitionDefinition acquisition, AcquisitionDefinition keyAcquisition) {
    public static final int MAX_ID = 128;

    public BoxDefinition {
        if (id == null) id = "";
        if (name == null) name = "";
        if (appearance == null) appearance = BoxAppearance.GOLD.id();
        if (consumption == null) consumption = ConsumptionMode.BOX.id();
        if (key == null) key = "";
        random = random == null ? List.of() : List.copyOf(random);
        rewards = rewards == null ? List.of() : List.copyOf(rewards);
        grade5 = grade5 == null ? List.of() : List.copyOf(grade5);
        if (acquisition == null) acquisition = new AcquisitionDefinition(null, null, null);
        if (keyAcquisition == null) keyAcquisition = new AcquisitionDefinition(null, null, null);
    }

    public ConsumptionMode mode() {
        return ConsumptionMode.parse(consumption);
    }

    /** Item texts of one grade, 1 to 5. */
    public List<String> items(int grade) {
        return grade == 5 ? grade5 : rewards.stream().filter(entry -> entry.grade() == grade).map(RewardEntry::item).toList();
    }

    /** The rewards below grade 5, in their configured order; grade 5 is shown as its own list. */
    public List<RewardEntry> previewRewards() {
        return rewards;
    }

    /** Boxes take the player's luck as it is. */
    public float effectiveLuck(float luck) {
        return luck;
    }

    /**
     * Ids may hold ':' and '/': recipe ids turn ':' into '/', and every allowed character stays
     * valid in a ResourceLocation path. At most 128 characters, the limit the packets read.
     */
    public static boolean validId(String id) {
        return id != null && !id.isBlank() && id.length() <= MAX_ID && id.chars().allMatch(c ->
                c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == ':' || c == '/' || c == '-');
    }
}
