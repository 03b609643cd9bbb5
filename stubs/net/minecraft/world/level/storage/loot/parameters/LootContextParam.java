// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.storage.loot.parameters;
import net.minecraft.resources.ResourceLocation;
public class LootContextParam<T> {
    public LootContextParam(ResourceLocation name) {}
}
