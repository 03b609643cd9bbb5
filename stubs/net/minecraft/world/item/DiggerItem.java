// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;

/** Only its type matters to csgobox (CardItemLayout); the tier/attack arguments are left out. */
public class DiggerItem extends Item {
    public DiggerItem(Properties properties) { super(properties); }
}
