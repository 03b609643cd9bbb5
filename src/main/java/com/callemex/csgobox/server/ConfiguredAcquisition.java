/*
 * Turns each box's acquisition rules into real game content: shaped crafting recipes, villager
 * trade listings and extra mob drops, for both the box item and its key. validate rejects bad
 * rules with translation-key exceptions, and refresh rebuilds recipes and trades from the current
 * CsgoBoxManage boxes, swapping them into the recipe manager and syncing every online player.
 * managedRecipes remembers the last generated set so refresh can remove it from players' recipe
 * books before adding the new one. Trades and recipes are found again by their ConfiguredTrade and
 * ConfiguredRecipe types, which is what makes repeated refreshes replace rather than duplicate
 * them.
 */
package com.callemex.csgobox.server;

import com.callemex.csgobox.config.AcquisitionDefinition;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.utils.BoxKeys;
import com.callemex.csgobox.utils.ItemNBT;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Materialises acquisition rules as real recipes, villager trades and mob drops. */
public final class ConfiguredAcquisition {

    /**
     * The recipes from the previous refresh, revoked from players before new ones are awarded;
     * clear resets it without touching the recipe manager.
     */
    private static List<Recipe<?>> managedRecipes = List.of();

    private ConfiguredAcquisition() {}

    /** Builds a fresh box or key stack with the given count. */
    public static ItemStack output(BoxDefinition box, boolean key, int count) {
        ItemStack stack = key ? BoxKeys.parse(box.key()) : ItemCsgoBox.setBoxInfo(box, new ItemStack(ModItems.ITEM_CSGOBOX.get()));
        // The count is only set on a non-empty result, so a box without a configured key yields an
        // empty stack.
        if (!stack.m_41619_()) stack.m_41764_(count);
        return stack;
    }

    /**
     * Checks both the box and the key rules, skipping the key when none is set, and throws
     * IllegalArgumentException carrying an editor translation key, or a plain message for an
     * unknown drop entity.
     */
    public static void validate(BoxDefinition box) {
        ItemStack key = BoxKeys.parse(box.key());
        if (!key.m_41619_() && key.m_41613_() != 1) throw new IllegalArgumentException("editor.csgobox.key_count_one");
        for (boolean isKey : List.of(false, true)) {
            if (isKey && key.m_41619_()) continue;
            AcquisitionDefinition rules = isKey ? box.keyAcquisition() : box.acquisition();
            // Counts are capped by the output's own max stack size, taken from a one-item sample.
            int max = output(box, isKey, 1).m_41741_();
            if (rules.crafting().count() > max || rules.drop().count() > max || rules.trade().count() > max)
                throw new IllegalArgumentException("editor.csgobox.bad_acquisition_count");
            // Each grid cell must be a single item, because the recipe consumes one item per cell.
            for (String entry : rules.crafting().ingredients()) if (!entry.isEmpty() && ItemNBT.parseStrict(entry).m_41613_() != 1)
                throw new IllegalArgumentException("editor.csgobox.recipe_count_one");
            if (rules.drop().enabled()) for (String entity : rules.drop().entities())
                if (!ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation(entity))) throw new IllegalArgumentException("Unknown drop entity: " + entity);
            if (!rules.trade().enabled()) continue;
            ResourceLocation id = new ResourceLocation(rules.trade().profession());
            VillagerProfession profession = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(id);
            // Unregistered ids are rejected, and so are none and nitwit, who never trade.
            if (!ForgeRegistries.VILLAGER_PROFESSIONS.containsKey(id) || profession == VillagerProfession.f_35585_ || profession == VillagerProfession.f_35596_)
                throw new IllegalArgumentException("editor.csgobox.bad_profession");
        }
    }

    public static ResourceLocation recipeId(BoxDefinition box, boolean key) {
        // A box id such as "mod:name" becomes "csgobox:configured/box/mod/name"; the colon is
        // replaced because a path may not contain one.
        return new ResourceLocation("csgobox", "configured/" + (key ? "key/" : "box/") + box.id().replace(':', '/'));
    }

    /**
     * Exists so generated recipes can be told apart by instanceof in refresh and unlockRecipes.
     */
    private static final class ConfiguredRecipe extends ShapedRecipe {
        ConfiguredRecipe(ResourceLocation id, int w, int h, NonNullList<Ingredient> ingredients, ItemStack result) {
            super(id, "csgobox", CraftingBookCategory.MISC, w, h, ingredients, result);
        }
    }

    /** Creates the smallest shaped recipe containing every declared ingredient. */
    public static ShapedRecipe recipe(BoxDefinition box, boolean key) {
        AcquisitionDefinition.Crafting rule = (key ? box.keyAcquisition() : box.acquisition()).crafting();
        if (!rule.enabled() || key && box.key().isEmpty()) return null;
        // The bounds start inverted, so any filled cell sets them. With cells 4 and 5 filled (x =
        // i % 3, y = i / 3), x spans 1..2 and y spans 1..1, giving a 2 by 1 recipe.
        int minX = 3; int maxX = -1; int minY = 3; int maxY = -1;
        for (int i = 0; i < 9; i++) if (!rule.ingredients().get(i).isEmpty()) {
            minX = Math.min(minX, i % 3); maxX = Math.max(maxX, i % 3);
            minY = Math.min(minY, i / 3); maxY = Math.max(maxY, i / 3);
        }
        // maxX still at -1 means every cell was empty.
        if (maxX < 0) throw new IllegalArgumentException("editor.csgobox.bad_recipe");
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (int y = minY; y <= maxY; y++) for (int x = minX; x <= maxX; x++) {
            String entry = rule.ingredients().get(y * 3 + x);
            // Empty cells inside the bounds stay as empty ingredients so the shape keeps its
            // layout.
            if (entry.isEmpty()) ingredients.add(Ingredient.f_43901_);
            else {
                ItemStack sample = ItemNBT.parseStrict(entry);
                // Stacks with NBT must match exactly through StrictNBTIngredient; plain stacks
                // match by item alone.
                ingredients.add(sample.m_41782_() ? StrictNBTIngredient.of(sample) : Ingredient.m_43929_(sample.m_41720_()));
            }
        }
        return new ConfiguredRecipe(recipeId(box, key), maxX - minX + 1, maxY - minY + 1, ingredients, output(box, key, rule.count()));
    }

    public static MerchantOffer offer(BoxDefinition box, boolean key) {
        AcquisitionDefinition.Trade trade = (key ? box.keyAcquisition() : box.acquisition()).trade();
        if (!trade.enabled() || key && box.key().isEmpty()) return null;
        // The second cost is optional, and the price multiplier is fixed at 0.05.
        return new MerchantOffer(ItemNBT.parseStrict(trade.cost()),
            trade.secondCost().isEmpty() ? ItemStack.f_41583_ : ItemNBT.parseStrict(trade.secondCost()),
            output(box, key, trade.count()), trade.maxUses(), trade.xp(), 0.05F);
    }

    /** Keeps only the box id and looks the box up when an offer is made, so later edits take effect. */
    private record ConfiguredTrade(String poolId, boolean key) implements VillagerTrades.ItemListing {
        /**
         * The box is looked up each time an offer is made, so a deleted box produces no offer and
         * an edited box offers its current terms.
         */
        @Override public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            BoxDefinition box = CsgoBoxManage.find(poolId);
            return box == null ? null : offer(box, key);
        }
    }

    /** Removes every configured trade from the villager trade tables. */
    public static void clearTrades() {
        // Each profession's level arrays are rebuilt without ConfiguredTrade entries, leaving
        // vanilla and other listings in place.
        VillagerTrades.f_35627_.values().forEach(levels -> levels.replaceAll((level, entries) -> Arrays.stream(entries)
            .filter(entry -> !(entry instanceof ConfiguredTrade)).toArray(VillagerTrades.ItemListing[]::new)));
    }

    public static void clear() { clearTrades(); managedRecipes = List.of(); }

    /** Recomputes the crafting result of the player's inventory grid and of an open crafting table. */
    public static void refreshCrafting(ServerPlayer player) {
        player.f_36095_.m_6199_(player.f_36095_.m_39730_());
        // Slot 1 of a crafting table is a grid slot, so its container is the crafting grid whose
        // result is recomputed.
        if (player.f_36096_ instanceof CraftingMenu menu) menu.m_6199_(menu.m_38853_(1).f_40218_);
    }

    /** Idempotently reconciles all generated recipes with server, client and villager state. */
    public static void refresh(MinecraftServer server) {
        List<Recipe<?>> recipes = new ArrayList<>();
        for (BoxDefinition box : CsgoBoxManage.boxes()) for (boolean key : List.of(false, true)) {
            ShapedRecipe recipe = recipe(box, key);
            if (recipe != null) recipes.add(recipe);
        }
        List<Recipe<?>> old = managedRecipes;
        // Every recipe that is not generated and does not share an id with a new generated one is
        // kept; the generated ones are appended.
        Set<ResourceLocation> ids = recipes.stream().map(Recipe::m_6423_).collect(Collectors.toSet());
        List<Recipe<?>> all = new ArrayList<>();
        server.m_129894_().m_44051_().stream()
            .filter(r -> !(r instanceof ConfiguredRecipe) && !ids.contains(r.m_6423_()))
            .forEach(all::add);
        all.addAll(recipes);
        // Old generated recipes are revoked from every player before the manager's contents are
        // replaced.
        server.m_6846_().m_11314_().forEach(player -> player.m_7279_(old));
        server.m_129894_().m_44024_(all);
        managedRecipes = List.copyOf(recipes);
        // All players receive the full recipe list, then each is awarded the new recipes and has
        // open crafting results recomputed so they match immediately.
        server.m_6846_().m_11268_(new ClientboundUpdateRecipesPacket(all));
        server.m_6846_().m_11314_().forEach(player -> {
            player.m_7281_(recipes);
            refreshCrafting(player);
        });
        // Configured trades are removed before being added again, so calling refresh twice does
        // not duplicate listings.
        clearTrades();
        for (BoxDefinition box : CsgoBoxManage.boxes()) for (boolean key : List.of(false, true)) {
            if (key && box.key().isEmpty()) continue;
            AcquisitionDefinition.Trade trade = (key ? box.keyAcquisition() : box.acquisition()).trade();
            if (!trade.enabled()) continue;
            VillagerProfession profession = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(trade.profession()));
            // A profession or level with no table yet gets a new one; the level's array is copied,
            // extended by one listing and stored back.
            Int2ObjectMap<VillagerTrades.ItemListing[]> levels = VillagerTrades.f_35627_
                .computeIfAbsent(profession, ignored -> new Int2ObjectOpenHashMap<>());
            List<VillagerTrades.ItemListing> entries = new ArrayList<>(Arrays.asList(
                levels.getOrDefault(trade.level(), new VillagerTrades.ItemListing[0])));
            entries.add(new ConfiguredTrade(box.id(), key));
            levels.put(trade.level(), entries.toArray(VillagerTrades.ItemListing[]::new));
        }
    }

    /** Unlocks every generated recipe for the player. */
    public static void unlockRecipes(ServerPlayer player) {
        // Unlocks whatever generated recipes the recipe manager currently holds.
        player.m_7281_(player.f_8924_.m_129894_().m_44051_().stream()
            .filter(r -> r instanceof ConfiguredRecipe).toList());
    }

    /** Adds configured box and key drops, each rolled independently, to a server-side entity's death drops. */
    public static void drops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        // Drops are only added on the logical server.
        if (entity.m_9236_().f_46443_) return;
        String id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString();
        for (BoxDefinition box : CsgoBoxManage.boxes()) for (boolean key : List.of(false, true)) {
            AcquisitionDefinition.Drop drop = (key ? box.keyAcquisition() : box.acquisition()).drop();
            // The roll is a float in [0, 1) that must fall below the chance: at 0.25 a roll of 0.2
            // drops and 0.3 does not, 1 always drops and 0 never does.
            if (!drop.enabled() || !drop.entities().contains(id) || entity.m_217043_().m_188501_() >= drop.chance()) continue;
            ItemStack stack = output(box, key, drop.count());
            // The key pass for a box without a key yields an empty stack and adds nothing.
            if (!stack.m_41619_()) event.getDrops().add(new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack));
        }
    }
}
