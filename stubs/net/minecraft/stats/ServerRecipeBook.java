// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.stats;
import java.util.Collection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.Recipe;
public class ServerRecipeBook extends RecipeBook {
    public int m_12791_(Collection<Recipe<?>> recipes, ServerPlayer player) {
        int added = 0;
        // Only records ids; the game also skips special recipes and sends the client an update.
        for (Recipe<?> recipe : recipes) if (!f_12680_.contains(recipe.m_6423_())) { m_12702_(recipe.m_6423_()); added++; }
        return added;
    }
    public int m_12806_(Collection<Recipe<?>> recipes, ServerPlayer player) {
        int removed = 0;
        for (Recipe<?> recipe : recipes) if (f_12680_.contains(recipe.m_6423_())) { m_12715_(recipe.m_6423_()); removed++; }
        return removed;
    }
}
