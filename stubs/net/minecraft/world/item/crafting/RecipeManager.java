// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item.crafting;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
public class RecipeManager {
    private Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
    public Collection<Recipe<?>> m_44051_() { return List.copyOf(byName.values()); }
    public void m_44024_(Iterable<Recipe<?>> recipes) {
        Map<ResourceLocation, Recipe<?>> next = new LinkedHashMap<>();
        // A repeated id silently replaces the earlier recipe; the game throws
        // IllegalStateException on duplicates.
        recipes.forEach(r -> next.put(r.m_6423_(), r));
        byName = next;
    }
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return byName.values().stream().filter(r -> r.m_6671_() == type && ((T) r).m_5818_(container, level)).map(r -> (T) r).findFirst();
    }
}
