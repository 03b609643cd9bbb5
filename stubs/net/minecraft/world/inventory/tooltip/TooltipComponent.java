// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.inventory.tooltip;

/** Extra tooltip content an item may offer (none do here). */
public interface TooltipComponent {}
