// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.inventory;
import net.minecraft.world.item.ItemStack;
public class ResultContainer implements net.minecraft.world.Container {
    private ItemStack item = ItemStack.f_41583_;
    /**
     * Any other index gives empty here, while the game returns its single stack for every index.
     */
    @Override public ItemStack m_8020_(int slot) { return slot == 0 ? item : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { item = stack; }
    @Override public void m_6596_() {}
}
