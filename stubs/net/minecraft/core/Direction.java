// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core;

import java.util.Locale;

public enum Direction implements net.minecraft.util.StringRepresentable {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1), SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);
    private final int opposite, data2d, x, y, z;
    Direction(int opposite, int data2d, int x, int y, int z) { this.opposite = opposite; this.data2d = data2d; this.x = x; this.y = y; this.z = z; }
    public Direction m_122424_() { return values()[opposite]; }
    public int m_122429_() { return x; }
    public int m_122430_() { return y; }
    public int m_122431_() { return z; }
    public float m_122435_() { return (data2d & 3) * 90; }
    public static Direction m_122364_(double yRot) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)]; }
    @Override public String m_7912_() { return toString(); }
    @Override public String toString() { return name().toLowerCase(Locale.ROOT); }
}
