// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.inventory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.*;
import net.minecraftforge.registries.ForgeRegistries;
public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<CraftingMenu> f_39968_ = register("crafting", CraftingMenu::new);
    private final MenuSupplier<T> constructor;
    /**
     * The required feature set is ignored here; the game keeps it to gate the menu type.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }
    private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuSupplier<T> constructor) {
        MenuType<T> type = new MenuType<>(constructor, FeatureFlags.f_244332_);
        ForgeRegistries.MENU_TYPES.register(new ResourceLocation(id), type);
        return type;
    }
    public T m_39985_(int containerId, Inventory inventory) { return constructor.m_39994_(containerId, inventory); }
    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int containerId, Inventory inventory);
    }
}
