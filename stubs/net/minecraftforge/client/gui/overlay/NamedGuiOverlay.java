// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** A HUD layer by id (the layer's drawing is not part of the stand-in). */
public record NamedGuiOverlay(ResourceLocation id) {}
