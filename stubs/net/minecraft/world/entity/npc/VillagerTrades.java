// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

/** The trade table per profession and level, which mods (and Forge's VillagerTradesEvent) may edit. */
public final class VillagerTrades {
    /** TRADES */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = new HashMap<>();

    static {
        // One vanilla listing stands for the table: the farmer's first-level wheat for an emerald.
        Int2ObjectMap<ItemListing[]> farmer = new Int2ObjectOpenHashMap<>();
        farmer.put(1, new ItemListing[] {(trader, random) -> new MerchantOffer(
                new ItemStack(Items.f_42405_, 20), new ItemStack(Items.f_42616_), 16, 2, 0.05F)});
        f_35627_.put(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("farmer")), farmer);
    }

    private VillagerTrades() {}

    public interface ItemListing {
        /** getOffer */
        @Nullable MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
