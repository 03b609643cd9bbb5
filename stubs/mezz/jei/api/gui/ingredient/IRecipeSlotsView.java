// Stand-in for the JEI 15 API, not the real library.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotsView {
    /** The stacks of each slot in the order they were added (a plain view: ItemStack slots only). */
    List<List<ItemStack>> getSlotViews();
}
