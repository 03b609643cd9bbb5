// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */

    /** getItem */
    ItemStack m_8020_(int slot);
    /** removeItem */

    /** setItem */
    void m_6836_(int slot, ItemStack stack);
    /** getMaxStackSize */
    default int m_6893_() { return 64; }
    /** setChanged */
    void m_6596_();


}
