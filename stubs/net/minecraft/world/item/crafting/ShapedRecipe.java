// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item.crafting;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final int width, height;
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack result;
    /**
     * The group and category are ignored here, while the game stores them for the recipe book.
     */
    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
            NonNullList<Ingredient> recipeItems, ItemStack result) {
        this.id = id; this.width = width; this.height = height;
        this.recipeItems = recipeItems; this.result = result;
    }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.m_41777_(); }
    @Override public boolean m_5818_(CraftingContainer container, Level level) {
        for (int x = 0; x <= container.m_39347_() - width; x++)
            for (int y = 0; y <= container.m_39346_() - height; y++)
                if (matches(container, x, y, true) || matches(container, x, y, false)) return true;
        return false;
    }
    private boolean matches(CraftingContainer container, int x0, int y0, boolean mirrored) {
        for (int x = 0; x < container.m_39347_(); x++) for (int y = 0; y < container.m_39346_(); y++) {
            int dx = x - x0, dy = y - y0;
            Ingredient ingredient = Ingredient.f_43901_;
            if (dx >= 0 && dy >= 0 && dx < width && dy < height)
                ingredient = recipeItems.get(mirrored ? width - dx - 1 + dy * width : dx + dy * width);
            if (!ingredient.test(container.m_8020_(x + y * container.m_39347_()))) return false;
        }
        return true;
    }
}
