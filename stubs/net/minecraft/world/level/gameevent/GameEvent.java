// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** BLOCK_CLOSE */
    public static final GameEvent f_157793_ = new GameEvent("block_close");
    /** BLOCK_DESTROY */
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    /** BLOCK_OPEN */
    public static final GameEvent f_157796_ = new GameEvent("block_open");
    /** BLOCK_PLACE */
    public static final GameEvent f_157797_ = new GameEvent("block_place");

    private final String name;

    public GameEvent(String name) { this.name = name; }


    @Override public String toString() { return "Game Event{ " + name + " }"; }
}
