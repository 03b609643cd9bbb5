/*
 * JEI plugin that mirrors the client's acquisition config into JEI at runtime. Once the runtime is
 * available it registers refresh as the ClientAcquisitions listener, and each refresh rebuilds box
 * ingredients, reconciles key-item ingredients and swaps the visible recipe set. Its state is
 * three collections cleared whenever the runtime comes or goes: recipes added by fingerprint, key
 * stacks this plugin added by JEI uid, and the recipes currently unhidden.
 */
package com.callemex.csgobox.compat.jei;

import com.callemex.csgobox.CsgoBox;
import com.callemex.csgobox.gui.client.ClientAcquisitions;
import com.callemex.csgobox.item.EmptyBoxItem;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.utils.ItemNBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public final class CsgoBoxJeiPlugin implements IModPlugin {
    public static final RecipeType<AcquisitionRecipe> TYPE =
            RecipeType.create("csgobox", "acquisition", AcquisitionRecipe.class);

    private IJeiRuntime runtime;
    /**
     * Recipes handed to JEI for this runtime, keyed by fingerprint; unused ones are hidden rather
     * than added again.
     */
    private final Map<String, AcquisitionRecipe> known = new HashMap<>();
    /**
     * Key stacks this plugin itself added, keyed by JEI unique id, so keys JEI already listed are
     * never removed by refresh.
     */
    private final Map<String, ItemStack> addedKeys = new HashMap<>();
    private List<AcquisitionRecipe> shown = List.of();

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("csgobox", "jei");
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Box stacks are told apart by box id, and stacks without one all share the subtype
        // unconfigured.
        registration.registerSubtypeInterpreter(ModItems.ITEM_CSGOBOX.get(),
                (stack, context) -> {
                    String id = ItemCsgoBox.boxId(stack);
                    return id.isEmpty() ? "unconfigured" : id;
                });
        registration.registerSubtypeInterpreter(ModItems.ITEM_EMPTY_BOX.get(),
                (stack, context) -> EmptyBoxItem.appearance(stack).id());
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AcquisitionCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        this.runtime = runtime;
        known.clear();
        shown = List.of();
        addedKeys.clear();
        // Later config updates call refresh through this listener; runtime is set first so that
        // call is not skipped.
        ClientAcquisitions.setListener(this::refresh);
        refresh();
    }

    @Override
    public void onRuntimeUnavailable() {
        runtime = null;
        known.clear();
        shown = List.of();
        addedKeys.clear();
        // A no-op listener replaces refresh so updates after unload do nothing.
        ClientAcquisitions.setListener(() -> {
        });
    }

    private void refresh() {
        if (runtime == null)
            return;
        var ingredients = runtime.getIngredientManager();
        var manager = runtime.getRecipeManager();
        // The previous set is hidden first; entries still wanted are unhidden again at the end.
        manager.hideRecipes(TYPE, shown);

        var pools = ClientAcquisitions.entries();
        // Every box stack JEI lists is removed, including any it registered itself, and then one
        // stack per pool is added back.
        var oldBoxes = ingredients.getAllItemStacks().stream()
                .filter(stack -> stack.m_41720_() instanceof ItemCsgoBox).toList();
        if (!oldBoxes.isEmpty()) {
            ingredients.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, oldBoxes);
        }
        var boxes = pools.stream().map(pool -> AcquisitionRecipe.box(pool.id())).toList();
        if (!boxes.isEmpty()) {
            ingredients.addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, boxes);
        }

        // Key items added by this plugin are removed again once no pool uses them.
        var helper = ingredients.getIngredientHelper(VanillaTypes.ITEM_STACK);
        var keys = new LinkedHashMap<String, ItemStack>();
        pools.stream().filter(pool -> !pool.key().isEmpty())
                .map(pool -> ItemNBT.parseStrict(pool.key()))
                .forEach(stack -> keys.put(helper.getUniqueId(stack, UidContext.Ingredient), stack));
        // Removal is computed before addedKeys is trimmed, so keys that left the config are taken
        // out of JEI.
        var removed = addedKeys.entrySet().stream()
                .filter(entry -> !keys.containsKey(entry.getKey()))
                .map(Map.Entry::getValue).toList();
        if (!removed.isEmpty()) {
            ingredients.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, removed);
        }
        // Only keys JEI did not already know are added and tracked.
        addedKeys.keySet().retainAll(keys.keySet());
        keys.forEach((uid, stack) -> {
            // A key JEI already lists is neither added nor tracked, so it stays when the pool
            // using it is gone.
            if (ingredients.getTypedIngredientByUid(VanillaTypes.ITEM_STACK, uid).isEmpty()) {
                ingredients.addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(stack));
                addedKeys.put(uid, stack);
            }
        });

        // Recipes are reused by fingerprint, so known entries are only hidden and unhidden, never added twice.
        var added = new ArrayList<AcquisitionRecipe>();
        shown = AcquisitionRecipe.build(pools).stream()
                .map(recipe -> known.computeIfAbsent(recipe.fingerprint(), id -> {
                    added.add(recipe);
                    return recipe;
                })).toList();
        if (!added.isEmpty()) {
            manager.addRecipes(TYPE, added);
        }
        if (!shown.isEmpty()) {
            manager.unhideRecipes(TYPE, shown);
        }
        CsgoBox.LOGGER.info("JEI synchronized {} configured boxes and {} acquisition entries",
                boxes.size(), shown.size());
    }
}
