// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.material;
public final class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0);
    public static final MapColor f_283947_ = new MapColor(11, 7368816);
    public static final MapColor f_283832_ = new MapColor(18, 15066419);
    public final int f_283805_;
    public final int f_283871_;
    public MapColor(int id, int color) { f_283805_ = id; f_283871_ = color; }
}
