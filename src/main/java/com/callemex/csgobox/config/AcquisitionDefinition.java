package com.callemex.csgobox.config;

import java.util.Collections;
import java.util.List;

/**
 * How a box (or its key) can be obtained. Every section is non-null: a missing one (a JSON file
 * without it, or a section PacketAcquisition reads as off) becomes a disabled one.
 */
public record AcquisitionDefinition(Crafting crafting, Drop drop, Trade trade) {
    public AcquisitionDefinition {
        if (crafting == null) crafting = new Crafting(false, null, 1);
        if (drop == null) drop = new Drop(false, 0F, null, 1);
        if (trade == null) trade = new Trade(false, "", 1, "", "", 1, 1, 0);
    }

    /** A 3x3 grid read row by row; "" is an empty cell. */
    public record Crafting(boolean enabled, List<String> ingredients, int count) {
        public Crafting {
            ingredients = ingredients == null ? Collections.nCopies(9, "") : List.copyOf(ingredients);
        }
    }

    /** chance is a fraction (0.05 = 5 %); entities are entity type ids. */
    public record Drop(boolean enabled, float chance, List<String> entities, int count) {
        public Drop {
            entities = entities == null ? List.of() : List.copyOf(entities);
        }
    }

    /** cost and secondCost are item texts with their counts; secondCost "" means none. */
    public record Trade(boolean enabled, String profession, int level, String cost, String secondCost,
                        int count, int maxUses, int xp) {
        public Trade {
            if (profession == null) profession = "";
            if (cost == null) cost = "";
            if (secondCost == null) secondCost = "";
        }
    }
}
