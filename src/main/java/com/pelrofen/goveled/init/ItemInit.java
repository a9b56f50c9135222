/*
 * Registers the mod's items and the creative tab they all appear in. Eight entries wrap BlockInit
 * blocks in BlockItems under the same registry names. LED_REMOTE and LED_MAPPER are standalone
 * tool items. Every Properties chain passes GOVE_LED_TAB to m_41491_, and each block-item supplier
 * calls a BlockInit getter, so those lambdas need the blocks to be registered first.
 */
package com.pelrofen.goveled.init;

import com.pelrofen.goveled.item.LedMapperItem;
import com.pelrofen.goveled.item.LedRemoteItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    /**
     * The tab is created during class initialisation, before ITEMS and the RegistryObject fields
     * below are assigned, because every item's Properties refers to it. Its icon method reads
     * LED_STRIP only when called, so it depends on the led_strip item having been registered by
     * the time the icon is requested.
     */
    public static final CreativeModeTab GOVE_LED_TAB = new CreativeModeTab("goveled") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(LED_STRIP.get());
        }
    };

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goveled");

    public static final RegistryObject<Item> LED_STRIP = ITEMS.register("led_strip",
            () -> new BlockItem(BlockInit.LED_STRIP.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    public static final RegistryObject<Item> LED_BLOCK = ITEMS.register("led_block",
            () -> new BlockItem(BlockInit.LED_BLOCK.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    public static final RegistryObject<Item> REDSTONE_LED_STRIP = ITEMS.register("redstone_led_strip",
            () -> new BlockItem(BlockInit.REDSTONE_LED_STRIP.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    public static final RegistryObject<Item> REDSTONE_LED_BLOCK = ITEMS.register("redstone_led_block",
            () -> new BlockItem(BlockInit.REDSTONE_LED_BLOCK.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    public static final RegistryObject<Item> LED_BULB = ITEMS.register("led_bulb",
            () -> new BlockItem(BlockInit.LED_BULB.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    /**
     * The two tool items are the only entries that add m_41487_(1) to their Properties. Both keep
     * their working state in the stack's own tag: bound strips for the remote, target network and
     * next index for the mapper.
     */
    public static final RegistryObject<Item> LED_REMOTE = ITEMS.register("led_remote",
            () -> new LedRemoteItem(new Item.Properties().m_41491_(GOVE_LED_TAB).m_41487_(1)));

    public static final RegistryObject<Item> LED_MAPPER = ITEMS.register("led_mapper",
            () -> new LedMapperItem(new Item.Properties().m_41491_(GOVE_LED_TAB).m_41487_(1)));

    public static final RegistryObject<Item> THIN_LED_STRIP = ITEMS.register("thin_led_strip",
            () -> new BlockItem(BlockInit.THIN_LED_STRIP.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    public static final RegistryObject<Item> THIN_CORNER_LED_STRIP = ITEMS.register("thin_corner_led_strip",
            () -> new BlockItem(BlockInit.THIN_CORNER_LED_STRIP.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));

    public static final RegistryObject<Item> REFLECTIVE_BLACK_BLOCK = ITEMS.register("reflective_black_block",
            () -> new BlockItem(BlockInit.REFLECTIVE_BLACK_BLOCK.get(), new Item.Properties().m_41491_(GOVE_LED_TAB)));
}
