// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level;
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
