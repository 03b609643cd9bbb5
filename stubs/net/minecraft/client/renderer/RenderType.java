// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named render type with its texture; no GL state behind it. */
public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public ResourceLocation texture() { return texture; }

    /** entityCutout */
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    /** text */
    public static RenderType m_110497_(ResourceLocation texture) { return new RenderType("text", texture); }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType t && t.name.equals(name) && java.util.Objects.equals(t.texture, texture);
    }

    @Override
    public int hashCode() { return name.hashCode() * 31 + java.util.Objects.hashCode(texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
