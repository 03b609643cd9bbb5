// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.phys;
public abstract class HitResult {}
