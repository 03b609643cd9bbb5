// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.client.gui.overlay;
import net.minecraft.resources.ResourceLocation;
public record NamedGuiOverlay(ResourceLocation id) {}
