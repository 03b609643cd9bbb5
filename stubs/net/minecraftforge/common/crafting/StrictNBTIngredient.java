// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.common.crafting;
import java.util.Objects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
public class StrictNBTIngredient extends Ingredient {
    private final ItemStack stack;
    protected StrictNBTIngredient(ItemStack stack) { this.stack = stack; }
    public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }
    /**
     * A null input throws here; Forge's test returns false.
     */
    @Override public boolean test(ItemStack input) {
        return input.m_41720_() == stack.m_41720_() && Objects.equals(input.m_41783_(), stack.m_41783_());
    }
}
