// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeBook {
    protected final Set<ResourceLocation> f_12680_ = new HashSet<>();

    /** add */
    protected void m_12702_(ResourceLocation id) { f_12680_.add(id); }
    /** contains(recipe) */

    /** remove */
    protected void m_12715_(ResourceLocation id) { f_12680_.remove(id); }
}
