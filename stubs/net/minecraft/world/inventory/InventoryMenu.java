// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.inventory;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player owner;
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        m_38897_(new Slot(resultSlots, 0, 154, 28));
        for (int y = 0; y < 2; y++) for (int x = 0; x < 2; x++) m_38897_(new Slot(craftSlots, x + y * 2, 98 + x * 18, 18 + y * 18));
        for (int i = 0; i < 4; i++) m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        CraftingMenu.addPlayerSlots(this, inventory, 84);
        m_38897_(new Slot(inventory, 40, 77, 62));
    }
    public CraftingContainer m_39730_() { return craftSlots; }
    @Override public void m_6199_(Container container) { CraftingMenu.craft(this, owner.m_9236_(), craftSlots, resultSlots); }
    @Override public boolean m_6875_(Player player) { return true; }
    /**
     * Quick move does nothing here; the game shifts stacks between armor, grid and inventory.
     */
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
