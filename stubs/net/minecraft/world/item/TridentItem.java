// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }
}
