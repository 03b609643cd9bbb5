// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

/** A few vanilla items, registered in ForgeRegistries.ITEMS when this class loads. */
public final class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));                   // AIR
    public static final Item f_41905_ = register("stone", new Item(new Item.Properties()));                 // STONE
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));                 // STICK
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));               // DIAMOND
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));               // EMERALD
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));            // GOLD_INGOT
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));                 // WHEAT
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties()));                 // PAPER
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(new Item.Properties().m_41499_(1561))); // DIAMOND_SWORD

    private Items() {}

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(name, item);
        return item;
    }
}
