/*
 * Declares the mod's eight blocks in a DeferredRegister for the goveled namespace. Each entry is a
 * supplier, so no block object exists until registration runs the lambda. Seven entries build LED
 * block classes, and their registry names are reused by ItemInit for block items. The last entry
 * is a plain Block with no custom class. Properties for each block are chained from
 * Properties.m_60939_ with a Material constant.
 */
package com.pelrofen.goveled.init;

import com.pelrofen.goveled.block.LedBlock;
import com.pelrofen.goveled.block.LedBulbBlock;
import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.RedstoneLedBlock;
import com.pelrofen.goveled.block.RedstoneLedStripBlock;
import com.pelrofen.goveled.block.ThinCornerLedStripBlock;
import com.pelrofen.goveled.block.ThinLedStripBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goveled");

    /**
     * The four strip variants (LED_STRIP, REDSTONE_LED_STRIP, THIN_LED_STRIP and
     * THIN_CORNER_LED_STRIP) all use the same chain: Material.f_76310_, then m_60910_() and
     * m_60966_(). Changing one strip's properties here means deciding whether the others should
     * match.
     */
    public static final RegistryObject<Block> LED_STRIP = BLOCKS.register("led_strip",
            () -> new LedStripBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_()));

    /**
     * LED_BLOCK differs from REDSTONE_LED_BLOCK and LED_BULB in its material, f_76275_ rather than
     * f_76310_, and in having no m_60918_ sound call. It shares their m_60978_(0.3f) and
     * m_60955_() calls.
     */
    public static final RegistryObject<Block> LED_BLOCK = BLOCKS.register("led_block",
            () -> new LedBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.3f).m_60955_()));

    public static final RegistryObject<Block> REDSTONE_LED_STRIP = BLOCKS.register("redstone_led_strip",
            () -> new RedstoneLedStripBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_()));

    public static final RegistryObject<Block> REDSTONE_LED_BLOCK = BLOCKS.register("redstone_led_block",
            () -> new RedstoneLedBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()));

    public static final RegistryObject<Block> LED_BULB = BLOCKS.register("led_bulb",
            () -> new LedBulbBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()));

    public static final RegistryObject<Block> THIN_LED_STRIP = BLOCKS.register("thin_led_strip",
            () -> new ThinLedStripBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_()));

    public static final RegistryObject<Block> THIN_CORNER_LED_STRIP = BLOCKS.register("thin_corner_led_strip",
            () -> new ThinCornerLedStripBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_()));

    /**
     * This is the only entry built as a bare Block, so it gets no LED behaviour and
     * BlockEntityInit does not list it. It passes two values, 1.5f and 6.0f, to m_60913_ instead
     * of the single 0.3f the LED blocks give m_60978_.
     */
    public static final RegistryObject<Block> REFLECTIVE_BLACK_BLOCK = BLOCKS.register("reflective_black_block",
            () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5f, 6.0f).m_60918_(SoundType.f_56742_)));
}
