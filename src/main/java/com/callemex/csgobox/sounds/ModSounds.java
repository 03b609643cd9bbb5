package com.callemex.csgobox.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    private static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "csgobox");

    /** The reel tick, played each time a new sample passes under the pointer. */
    public static final RegistryObject<SoundEvent> CS_DITA = SOUNDS.register("cs_dita",
            () -> SoundEvent.m_262824_(new ResourceLocation("csgobox", "cs_dita")));

    private ModSounds() {}

    public static void register(IEventBus bus) { SOUNDS.register(bus); }
}
