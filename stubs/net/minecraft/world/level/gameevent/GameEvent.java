// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.gameevent;
public class GameEvent {
    public static final GameEvent f_157793_ = new GameEvent("block_close");
    public static final GameEvent f_157796_ = new GameEvent("block_open");
    public GameEvent(String name) {}
}
