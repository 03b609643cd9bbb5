// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item.crafting;
import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient();
    private final ItemStack[] items;
    protected Ingredient(ItemStack... items) { this.items = items; }
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).filter(s -> !s.m_41619_()).toArray(ItemStack[]::new)); }
    @Override public boolean test(ItemStack stack) {
        // A null stack throws here; the game's test returns false for null.
        return items.length == 0 ? stack.m_41619_() : Arrays.stream(items).anyMatch(s -> s.m_150930_(stack.m_41720_()));
    }
}
