// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
public class SwordItem extends Item {
    public SwordItem(Properties properties) { super(properties); }
}
