// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
public class CraftingMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();
    public CraftingMenu(int containerId, Inventory inventory) {
        super(MenuType.f_39968_, containerId);
        m_38897_(new Slot(resultSlots, 0, 124, 35));
        for (int y = 0; y < 3; y++) for (int x = 0; x < 3; x++) m_38897_(new Slot(craftSlots, x + y * 3, 30 + x * 18, 17 + y * 18));
        addPlayerSlots(this, inventory, 84);
    }
    static void addPlayerSlots(AbstractContainerMenu menu, Inventory inventory, int top) {
        for (int y = 0; y < 3; y++) for (int x = 0; x < 9; x++) menu.m_38897_(new Slot(inventory, x + y * 9 + 9, 8 + x * 18, top + y * 18));
        for (int x = 0; x < 9; x++) menu.m_38897_(new Slot(inventory, x, 8 + x * 18, top + 58));
    }
    static void craft(AbstractContainerMenu menu, Level level, CraftingContainer grid, ResultContainer result) {
        if (level.f_46443_) return;
        ItemStack output = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level)
                .map(recipe -> recipe.m_5874_(grid, level.m_9598_())).orElse(ItemStack.f_41583_);
        result.m_6836_(0, output);
        menu.m_38946_();
    }
    /**
     * Always true here; the game checks that the player is still near the crafting table.
     */
    @Override public boolean m_6875_(Player player) { return true; }
    /**
     * Shift-click moves nothing here, unlike the game's quick move between grid, result and
     * inventory.
     */
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
