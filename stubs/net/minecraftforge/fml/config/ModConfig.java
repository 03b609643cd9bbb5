// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { CLIENT }
}
