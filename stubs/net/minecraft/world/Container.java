// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
public interface Container {
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    default int m_6893_() { return 64; }
    void m_6596_();
}
