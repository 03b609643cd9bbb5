/*
 * Flattens each configured pool into JEI display entries. build turns every pool's box rules, and
 * its key rules when a key is set, into one entry per enabled crafting or trade rule, plus one
 * drop entry per distinct entity. Each entry carries a fingerprint string built from pool id,
 * output role, item id, tag and rule text, which the plugin uses to recognise entries it has
 * already registered.
 */
package com.callemex.csgobox.compat.jei;

import com.callemex.csgobox.config.AcquisitionDefinition;
import com.callemex.csgobox.config.AcquisitionSummary;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.utils.ItemNBT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A read-only reverse index of one configured acquisition path. */
public record AcquisitionRecipe(String fingerprint, Kind kind, ItemStack output, List<ItemStack> inputs,
                                String source, float chance, int level, int uses, int xp) {
    public enum Kind { CRAFTING, DROP, TRADE }

    public static ItemStack box(String id) {
        return ItemCsgoBox.setBoxId(id, new ItemStack(ModItems.ITEM_CSGOBOX.get()));
    }

    public static List<AcquisitionRecipe> build(Collection<AcquisitionSummary> pools) {
        var result = new ArrayList<AcquisitionRecipe>();
        for (var pool : pools) {
            add(result, pool.id() + "/box", box(pool.id()), pool.boxRules());
            // Pools without a key item produce only box entries.
            if (!pool.key().isEmpty()) add(result, pool.id() + "/key", ItemNBT.parseStrict(pool.key()), pool.keyRules());
        }
        return List.copyOf(result);
    }

    /**
     * Works on a copy so the shared output stack keeps its own count.
     */
    private static ItemStack count(ItemStack base, int count) {
        var copy = base.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    private static void add(List<AcquisitionRecipe> result, String id, ItemStack output,
                            AcquisitionDefinition rules) {
        // Appends the output item's registry key to the id, giving the form pool/box/<item key> or
        // pool/key/<item key>.
        id = id + "/" + ForgeRegistries.ITEMS.getKey(output.m_41720_());
        if (rules.crafting().enabled()) {
            var c = rules.crafting();
            result.add(new AcquisitionRecipe(id + "/craft/" + output.m_41783_() + c, Kind.CRAFTING,
                    count(output, c.count()),
                    c.ingredients().stream()
                            .map(v -> v.isEmpty() ? ItemStack.f_41583_ : ItemNBT.parseStrict(v)).toList(),
                    "", 0, 0, 0, 0));
        }
        if (rules.drop().enabled()) {
            var d = rules.drop();
            // Duplicate entity ids are dropped, so listing an entity twice still gives a single
            // entry.
            for (String entity : d.entities().stream().distinct().toList()) {
                result.add(new AcquisitionRecipe(id + "/drop/" + output.m_41783_() + d + entity, Kind.DROP,
                        count(output, d.count()), List.of(), entity, d.chance(), 0, 0, 0));
            }
        }
        if (rules.trade().enabled()) {
            var t = rules.trade();
            result.add(new AcquisitionRecipe(id + "/trade/" + output.m_41783_() + t, Kind.TRADE,
                    count(output, t.count()),
                    List.of(ItemNBT.parseStrict(t.cost()),
                            t.secondCost().isEmpty() ? ItemStack.f_41583_ : ItemNBT.parseStrict(t.secondCost())),
                    t.profession(), 0, t.level(), t.maxUses(), t.xp()));
        }
    }
}
