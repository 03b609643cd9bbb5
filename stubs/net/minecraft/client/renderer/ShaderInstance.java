// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer;

/** A shader program in name only. */
public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) { this.name = name; }

    public String getName() { return name; }
}
