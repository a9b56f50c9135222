/*
 * Checks in one test what loading the mod leaves behind: registry counts, the creative tab of
 * every item, the block entity type and the blocks it accepts, the two packet classes on the
 * channel, and the renderer made for the LED type. Every assertion reads the global registries
 * that ModHost.load fills.
 */
package com.pelrofen.goveled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrofen.goveled.client.LedStripRenderer;
import com.pelrofen.goveled.init.BlockEntityInit;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;
import com.pelrofen.goveled.network.NetworkHandler;
import com.pelrofen.goveled.network.SyncRemoteStripsPacket;
import com.pelrofen.goveled.network.UpdateLedPacket;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class GoveLedTest {

    @Test
    void loadingRegistersBlocksItemsTypePacketsAndRenderer() {
        ModHost.load();
        // Blocks are filtered to the goveled namespace. The item count below covers the whole item
        // registry, with no filter.
        assertEquals(8, ForgeRegistries.BLOCKS.entries.keySet().stream().filter(id -> id.namespace().equals("goveled")).count());
        assertEquals(10, ForgeRegistries.ITEMS.entries.size());
        for (Item item : ForgeRegistries.ITEMS.entries.values()) {
            assertSame(ItemInit.GOVE_LED_TAB, item.getTab());
        }
        // The tab's icon stack holds the LED strip item.
        assertSame(ItemInit.LED_STRIP.get(), ItemInit.GOVE_LED_TAB.m_6976_().m_41720_());

        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.entries.get(new ResourceLocation("goveled", "led_strip_be"));
        assertSame(BlockEntityInit.LED_STRIP_BE.get(), type);
        Block black = BlockInit.REFLECTIVE_BLACK_BLOCK.get();
        // The count runs over every registered block, and seven of them are valid hosts for the
        // LED block entity; the reflective black block is not among them.
        assertEquals(7, ForgeRegistries.BLOCKS.entries.values().stream().filter(b -> type.isValid(b.m_49966_())).count());
        assertFalse(type.isValid(black.m_49966_()));

        assertTrue(NetworkHandler.CHANNEL.isRegistered(UpdateLedPacket.class));
        assertTrue(NetworkHandler.CHANNEL.isRegistered(SyncRemoteStripsPacket.class));
        // Asking the renderer registry for the LED type yields a LedStripRenderer, so the renderer
        // is bound by the time loading ends.
        assertInstanceOf(LedStripRenderer.class, BlockEntityRenderers.create(BlockEntityInit.LED_STRIP_BE.get()));
    }
}
