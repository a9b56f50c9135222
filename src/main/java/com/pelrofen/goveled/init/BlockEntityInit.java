/*
 * Registers one block entity type, led_strip_be, under the goveled namespace. Its factory is
 * LedStripBlockEntity::new, and seven LED blocks from BlockInit share it. The supplier calls
 * BlockInit's RegistryObject getters, so it only works when run after those blocks have been
 * registered.
 */
package com.pelrofen.goveled.init;

import com.pelrofen.goveled.block.LedStripBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "goveled");

    /**
     * The array lists the blocks this type accepts. A new LED block that needs the entity must be
     * added here as well as in BlockInit. REFLECTIVE_BLACK_BLOCK is the one registered block left
     * out.
     */
    public static final RegistryObject<BlockEntityType<LedStripBlockEntity>> LED_STRIP_BE = BLOCK_ENTITIES.register("led_strip_be",
            () -> BlockEntityType.Builder.m_155273_(
                    LedStripBlockEntity::new,
                    new Block[]{
                            BlockInit.LED_STRIP.get(),
                            BlockInit.LED_BLOCK.get(),
                            BlockInit.REDSTONE_LED_STRIP.get(),
                            BlockInit.REDSTONE_LED_BLOCK.get(),
                            BlockInit.LED_BULB.get(),
                            BlockInit.THIN_LED_STRIP.get(),
                            BlockInit.THIN_CORNER_LED_STRIP.get()
                    }
            ).m_58966_(null)
    );
}
