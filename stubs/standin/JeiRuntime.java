// Stand-in host: the small JEI runtime that keeps ingredients and recipes (not the real JEI).
package standin;

import java.util.*;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.IRecipeLookup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads plugins in JEI's order, then keeps the item list by unique id and each type's recipes with their hidden flags. */
public final class JeiRuntime implements IJeiRuntime, IIngredientManager, IRecipeManager, ISubtypeRegistration,
        IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper {
    /** One laid-out slot of a recipe: what setRecipe put there. */
    public record Slot(boolean output, int x, int y, List<ItemStack> stacks, String background) {}

    private final List<IModPlugin> plugins;
    private final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> subtypes = new HashMap<>();
    private final Map<String, ItemStack> ingredients = new LinkedHashMap<>();
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    private final Set<Object> hidden = Collections.newSetFromMap(new IdentityHashMap<>());

    private JeiRuntime(List<IModPlugin> plugins) { this.plugins = plugins; }

    static JeiRuntime load(List<IModPlugin> plugins) {
        var runtime = new JeiRuntime(plugins);
        plugins.forEach(p -> p.registerItemSubtypes(runtime));
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            var stack = new ItemStack(item);
            if (!stack.m_41619_()) runtime.ingredients.put(runtime.uid(stack, UidContext.Ingredient), stack);
        }
        plugins.forEach(p -> p.registerCategories(runtime));
        plugins.forEach(p -> p.onRuntimeAvailable(runtime));
        return runtime;
    }

    public void unload() { plugins.forEach(IModPlugin::onRuntimeUnavailable); }

    @Override public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) { subtypes.put(item, interpreter); }
    @Override public void addRecipeCategories(IRecipeCategory<?>... added) { for (var c : added) categories.put(c.getRecipeType(), c); }
    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }
    /**
     * The drawable returned here and by getRecipeArrow draws nothing, whereas JEI's helpers return
     * drawables that render the item or the arrow.
     */
    @Override public IDrawable createDrawableItemLike(ItemLike itemLike) { return (g, x, y) -> {}; }
    @Override public IDrawable getRecipeArrow() { return (g, x, y) -> {}; }
    @Override public IIngredientManager getIngredientManager() { return this; }
    @Override public IRecipeManager getRecipeManager() { return this; }

    /** The registry id, plus ":" and the subtype when an interpreter gives one, as JEI keys items. */
    private String uid(ItemStack stack, UidContext context) {
        String id = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        var interpreter = subtypes.get(stack.m_41720_());
        String sub = interpreter == null ? "" : interpreter.apply(stack, context);
        return sub == null || sub.isEmpty() ? id : id + ":" + sub;
    }

    // Item stacks are the only ingredient type here.
    @Override public Collection<ItemStack> getAllItemStacks() { return List.copyOf(ingredients.values()); }

    /**
     * The type argument is ignored and a helper built only from uid is returned for any type,
     * unlike JEI, which returns the helper registered for the given ingredient type.
     */
    @Override @SuppressWarnings("unchecked")
    public <V> IIngredientHelper<V> getIngredientHelper(IIngredientType<V> type) { return (IIngredientHelper<V>) (IIngredientHelper<ItemStack>) this::uid; }

    /**
     * The type is ignored and each value is cast to ItemStack, so only item stacks can be added or
     * removed here, while JEI accepts any registered ingredient type.
     */
    @Override public <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> added) {
        for (V v : added) ingredients.put(uid((ItemStack) v, UidContext.Ingredient), (ItemStack) v);
    }

    @Override public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> removed) {
        for (V v : removed) ingredients.remove(uid((ItemStack) v, UidContext.Ingredient));
    }

    @Override @SuppressWarnings("unchecked")
    public <V> Optional<ITypedIngredient<V>> getTypedIngredientByUid(IIngredientType<V> type, String uid) {
        return Optional.ofNullable((V) ingredients.get(uid)).map(v -> () -> v);
    }

    @Override public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added); }
    @Override public <T> void hideRecipes(RecipeType<T> type, Collection<T> recipes) { hidden.addAll(recipes); }
    @Override public <T> void unhideRecipes(RecipeType<T> type, Collection<T> recipes) { recipes.forEach(hidden::remove); }

    @Override @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> getRecipeCategory(RecipeType<T> type) { return (IRecipeCategory<T>) categories.get(type); }

    @Override public <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> type) { return lookup(type, false); }

    private <R> IRecipeLookup<R> lookup(RecipeType<R> type, boolean withHidden) {
        return new IRecipeLookup<>() {
            @Override public IRecipeLookup<R> includeHidden() { return lookup(type, true); }
            @Override @SuppressWarnings("unchecked") public Stream<R> get() {
                return recipes.getOrDefault(type, List.of()).stream().filter(r -> withHidden || !hidden.contains(r)).map(r -> (R) r);
            }
        };
    }

    /** The visible recipes of a type, as the recipe screen would list them. */
    public <R> List<R> visible(RecipeType<R> type) { return createRecipeLookup(type).get().toList(); }

    /** Runs the category's setRecipe and returns the slots it built. */
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        class Builder implements IRecipeSlotBuilder {
            final boolean output; final int x, y; final List<ItemStack> stacks = new ArrayList<>(); String background = "";
            Builder(boolean output, int x, int y) { this.output = output; this.x = x; this.y = y; }
            @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
            @Override public IRecipeSlotBuilder setStandardSlotBackground() { background = "standard"; return this; }
            @Override public IRecipeSlotBuilder setOutputSlotBackground() { background = "output"; return this; }
        }
        var builders = new ArrayList<Builder>();
        // Null is passed as the focus group, whereas JEI passes a focus group that is non-null
        // even when nothing is focused, so a category that reads focuses fails here.
        getRecipeCategory(type).setRecipe(new IRecipeLayoutBuilder() {
            @Override public IRecipeSlotBuilder addInputSlot(int x, int y) { var b = new Builder(false, x, y); builders.add(b); return b; }
            @Override public IRecipeSlotBuilder addOutputSlot(int x, int y) { var b = new Builder(true, x, y); builders.add(b); return b; }
        }, recipe, null);
        return builders.stream().map(b -> new Slot(b.output, b.x, b.y, List.copyOf(b.stacks), b.background)).toList();
    }

    /** Lays out and draws one recipe on the graphics, the way the recipe screen shows it. */
    public <T> List<Slot> draw(RecipeType<T> type, T recipe, GuiGraphics graphics) {
        var slots = layout(type, recipe);
        // Null is passed as the recipe slots view, where JEI passes the laid-out slots.
        getRecipeCategory(type).draw(recipe, null, graphics, 0, 0);
        return slots;
    }
}
