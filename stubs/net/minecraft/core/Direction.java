// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Predicate;

public enum Direction implements net.minecraft.util.StringRepresentable {
    DOWN(0, 1, -1, 0, -1, 0), UP(1, 0, -1, 0, 1, 0), NORTH(2, 3, 2, 0, 0, -1),
    SOUTH(3, 2, 0, 0, 0, 1), WEST(4, 5, 1, -1, 0, 0), EAST(5, 4, 3, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int data3d, opposite, data2d, x, y, z;

    Direction(int data3d, int opposite, int data2d, int x, int y, int z) {
        this.data3d = data3d; this.opposite = opposite; this.data2d = data2d; this.x = x; this.y = y; this.z = z;
    }

    public Direction m_122424_() { return values()[opposite]; } // getOpposite
    public int m_122429_() { return x; }                       // getStepX
    public int m_122430_() { return y; }                       // getStepY
    public int m_122431_() { return z; }                       // getStepZ
    /** getNormal */
    /** toYRot: south 0, west 90, north 180, east 270. */
    public float m_122435_() { return (float) ((data2d & 3) * 90); }

    /** fromYRot */
    public static Direction m_122364_(double yRot) { return BY_2D[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)]; }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces) { this.faces = faces; }

        @Override public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }

    /** getSerializedName */
    @Override public String m_7912_() { return toString(); }

    @Override public String toString() { return name().toLowerCase(Locale.ROOT); }
}
