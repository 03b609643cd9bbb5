// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }
}
