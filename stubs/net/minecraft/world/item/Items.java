// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
import net.minecraftforge.registries.ForgeRegistries;
public final class Items {
    public static final Item f_41852_ = register("air");
    /**
     * A plain Item here, not the game's block item, so Item's block map gets no entry.
     */
    public static final Item f_41905_ = register("stone");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42516_ = register("paper");
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(new Item.Properties().m_41499_(1561)));
    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(name, item);
        return item;
    }
}
