// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface CraftingContainer extends Container {
    /** getWidth */
    int m_39347_();
    /** getHeight */
    int m_39346_();

}
