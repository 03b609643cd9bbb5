// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block;
public class SoundType {
    public static final SoundType f_56736_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F);
    public final float volume;
    public final float pitch;
    /**
     * Keeps only volume and pitch, with no sound events.
     */
    public SoundType(float volume, float pitch) { this.volume = volume; this.pitch = pitch; }
}
