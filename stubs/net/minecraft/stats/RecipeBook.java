// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.stats;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class RecipeBook {
    protected final Set<ResourceLocation> f_12680_ = new HashSet<>();
    protected void m_12702_(ResourceLocation id) { f_12680_.add(id); }
    protected void m_12715_(ResourceLocation id) { f_12680_.remove(id); }
}
