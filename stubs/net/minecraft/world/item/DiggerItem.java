// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
public class DiggerItem extends Item {
    public DiggerItem(Properties properties) { super(properties); }
}
