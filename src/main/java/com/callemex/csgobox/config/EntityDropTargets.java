package com.callemex.csgobox.config;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;

public final class EntityDropTargets {
    private EntityDropTargets() {}

    /**
     * Leaves out players and armor stands, and keeps only types that have default attributes,
     * which are the living mobs.
     */
    public static boolean eligible(EntityType<?> type) {
        return type != EntityType.f_20532_
                && type != EntityType.f_20529_
                && DefaultAttributes.m_22301_(type);
    }

    /**
     * Sorted by registry id string so the order is the same on every call; nothing is cached.
     */
    public static List<EntityType<?>> types() {
        return ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(EntityDropTargets::eligible)
                .sorted(Comparator.comparing(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).toString()))
                .toList();
    }
}
