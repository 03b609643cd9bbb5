// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(ResourceLocation m_7904_, float pitch) implements SoundInstance {
    /**
     * Keeps only the location and pitch; no volume is stored.
     */
    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.m_11660_(), pitch); }
}
