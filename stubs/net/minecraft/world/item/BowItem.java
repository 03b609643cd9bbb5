// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }
}
