// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.npc;
import java.util.*;
import javax.annotation.Nullable;
import it.unimi.dsi.fastutil.ints.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;
public final class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> f_35627_ = new HashMap<>();
    static {
        Int2ObjectMap<ItemListing[]> farmer = new Int2ObjectOpenHashMap<>();
        // Farmers get a single level-1 trade here; the game lists several for each level of every
        // profession.
        farmer.put(1, new ItemListing[] {(trader, random) -> new MerchantOffer(
                new ItemStack(Items.f_42405_, 20), new ItemStack(Items.f_42616_), 16, 2, 0.05F)});
        f_35627_.put(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("farmer")), farmer);
    }
    private VillagerTrades() {}
    public interface ItemListing {
        @Nullable MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
