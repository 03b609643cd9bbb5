// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block;
import java.util.List;
import net.minecraft.core.Direction;
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
    public Direction m_55954_(Direction d) {
        List<Direction> h = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
        return h.contains(d) ? h.get((h.indexOf(d) + ordinal()) % 4) : d;
    }
}
