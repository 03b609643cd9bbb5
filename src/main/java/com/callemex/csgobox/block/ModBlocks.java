/*
 * Registers the box block and its block entity type under the "csgobox" namespace, both with the
 * id "csgo_box". Calling register attaches both deferred registers to the given bus, and the
 * entity type is built lazily from a supplier that needs the block to exist already.
 */
package com.callemex.csgobox.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "csgobox");
    private static final DeferredRegister<BlockEntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "csgobox");

    public static final RegistryObject<PlacedBoxBlock> BOX =
            BLOCKS.register("csgo_box", PlacedBoxBlock::new);
    /**
     * The builder runs inside the supplier because BOX.get() only resolves once the block register
     * has been filled, so it cannot be called eagerly.
     */
    public static final RegistryObject<BlockEntityType<PlacedBoxEntity>> BOX_ENTITY =
            ENTITIES.register("csgo_box", () -> BlockEntityType.Builder
                    .m_155273_(PlacedBoxEntity::new, BOX.get()).m_58966_(null));

    private ModBlocks() {
    }

    /**
     * Must be called once with the bus that fires registry events; without it neither BOX nor
     * BOX_ENTITY ever resolves.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ENTITIES.register(bus);
    }
}
