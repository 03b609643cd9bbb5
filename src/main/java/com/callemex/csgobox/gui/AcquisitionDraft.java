/*
 * Holds an acquisition definition as editable fields, mostly strings, for the editor. The
 * constructor flattens the crafting, drop and trade parts into text, and definition() parses that
 * text back. Any bad number becomes an IllegalArgumentException that carries a translation key.
 * Trade cost counts are edited apart from the cost stacks and written back into them when the
 * definition is rebuilt.
 */
package com.callemex.csgobox.gui;

import com.callemex.csgobox.config.AcquisitionDefinition;
import com.callemex.csgobox.utils.ItemNBT;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

final class AcquisitionDraft {
    boolean crafting, dropping, trading;
    final List<String> ingredients = new ArrayList<>();
    String craftCount, dropChance, entities, dropCount;
    String profession, level, cost, secondCost, costCount, secondCount, tradeCount, uses, xp;

    AcquisitionDraft(AcquisitionDefinition value) {
        crafting = value.crafting().enabled();
        ingredients.addAll(value.crafting().ingredients());
        craftCount = Integer.toString(value.crafting().count());
        dropping = value.drop().enabled();
        // Shows the stored fraction as a percentage, going through Float.toString to avoid float
        // noise: 0.05 becomes "5" and 0.125 becomes "12.5". toPlainString turns 1.0 into "100"
        // rather than "1E+2".
        dropChance = new BigDecimal(Float.toString(value.drop().chance())).movePointRight(2).stripTrailingZeros().toPlainString();
        entities = String.join(", ", value.drop().entities());
        dropCount = Integer.toString(value.drop().count());
        var trade = value.trade();
        trading = trade.enabled();
        profession = trade.profession();
        level = Integer.toString(trade.level());
        cost = trade.cost();
        secondCost = trade.secondCost();
        costCount = Integer.toString(ItemNBT.getStacks(cost).m_41613_());
        // With no second cost the count field defaults to "1"; counted never reads it while
        // secondCost stays empty.
        secondCount = secondCost.isEmpty() ? "1" : Integer.toString(ItemNBT.getStacks(secondCost).m_41613_());
        tradeCount = Integer.toString(trade.count());
        uses = Integer.toString(trade.maxUses());
        xp = Integer.toString(trade.xp());
    }

    AcquisitionDefinition definition() {
        try {
            // The percentage is divided back by 100. Entities may be separated by commas,
            // semicolons or whitespace, and blanks and duplicates are dropped, so "a, b;a" gives
            // [a, b].
            return new AcquisitionDefinition(
                    new AcquisitionDefinition.Crafting(crafting, ingredients, Integer.parseInt(craftCount)),
                    new AcquisitionDefinition.Drop(dropping, Float.parseFloat(dropChance) / 100F,
                            Arrays.stream(entities.split("[,;\\s]+")).filter(s -> !s.isBlank()).distinct().toList(),
                            Integer.parseInt(dropCount)),
                    new AcquisitionDefinition.Trade(trading, profession.trim(), Integer.parseInt(level),
                            counted(cost, costCount), counted(secondCost, secondCount), Integer.parseInt(tradeCount),
                            Integer.parseInt(uses), Integer.parseInt(xp)));
        } catch (NumberFormatException ex) {
            // counted throws its own IllegalArgumentException for an out-of-range count, which is
            // not a NumberFormatException, so it passes through unchanged.
            throw new IllegalArgumentException("editor.csgobox.bad_acquisition_numbers");
        }
    }

    /**
     * An empty value stays empty and its count is never read. Otherwise the count must be from 1
     * up to the stack's max stack size. It is set on the parsed stack before re-serializing.
     */
    private static String counted(String value, String count) {
        if (value.isEmpty()) return "";
        ItemStack sample = ItemNBT.parseStrict(value);
        int amount = Integer.parseInt(count);
        // For example, a stack with a max of 64 accepts 1 through 64, and a non-stackable item
        // accepts only 1.
        if (amount < 1 || amount > sample.m_41741_()) throw new IllegalArgumentException("editor.csgobox.bad_count");
        sample.m_41764_(amount);
        return ItemNBT.getStacksData(sample);
    }
}
