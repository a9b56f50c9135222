/*
 * Checks what placing LED items as a player does: lit-face properties, network membership, outline
 * boxes and corner edges. litFaces maps each Direction to its face property and keeps those that
 * are set, in Direction.values() order. shape reads one box of the outline shape of the block at a
 * position. Each test makes a fresh Level, so placements don't carry between tests, while the mod
 * itself is loaded once by the static block.
 */
package com.pelrofen.goveled;

import static com.pelrofen.goveled.ModHost.placeOnFloor;
import static com.pelrofen.goveled.ModHost.player;
import static com.pelrofen.goveled.ModHost.useOn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.block.ThinCornerLedStripBlock;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;
import com.pelrofen.goveled.network.LedNetworkManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class PlacementTest {
    /**
     * A double here, because the outline boxes are double arrays.
     */
    private static final double W = 1 / 16.0;

    static {
        ModHost.load();
    }

    private static List<Direction> litFaces(BlockState state) {
        // The result follows enum order (DOWN, UP, NORTH, SOUTH, WEST, EAST), so expected lists
        // must be written in that order.
        return List.of(Direction.values()).stream().filter(d -> state.m_61143_(LedStripBlock.getPropertyForFace(d))).toList();
    }

    private static double[] shape(Level level, BlockPos pos, int box) {
        // The context passed is null; each box reads min x, y, z, then max x, y, z.
        return level.m_8055_(pos).m_60734_().m_5940_(level.m_8055_(pos), level, pos, null).boxes.get(box);
    }

    @Test
    void stripsLightTheClickedFaceAndAddFacesOnTheSameCell() {
        // The same expectations hold for all three strip items, each in its own fresh level.
        for (RegistryObject<Item> item : List.of(ItemInit.LED_STRIP, ItemInit.REDSTONE_LED_STRIP, ItemInit.THIN_LED_STRIP)) {
            Level level = new Level(false);
            BlockPos pos = new BlockPos(0, 1, 0);
            LedStripBlockEntity led = placeOnFloor(level, item, pos);
            assertEquals(List.of(Direction.UP), litFaces(level.m_8055_(pos)));
            assertNotNull(led.networkId);
            // A strip with no neighbours forms a network holding only its own position.
            assertEquals(java.util.Set.of(pos), LedNetworkManager.getPositionsInNetwork(level, led.networkId));

            // Clicking a wall beside the strip, then the strip's own cell, adds faces and keeps the entity.
            BlockPos wall = new BlockPos(1, 1, 0);
            level.setBlock(wall, BlockInit.REFLECTIVE_BLACK_BLOCK.get().m_49966_());
            ServerPlayer player = player(level, item);
            // The wall click adds a face to the strip's cell, and the click on the cell's own
            // north face returns CONSUME.
            useOn(player, wall, Direction.WEST);
            assertEquals(InteractionResult.CONSUME, useOn(player, pos, Direction.NORTH));
            // The lit faces are listed in enum order, not click order.
            assertEquals(List.of(Direction.UP, Direction.NORTH, Direction.WEST), litFaces(level.m_8055_(pos)));
            // Adding faces must keep the very same entity object, and with it the network id set
            // at placement.
            assertSame(led, level.m_7702_(pos));
        }
    }

    @Test
    void outlinesFollowTheLitFaces() {
        Level level = new Level(false);
        placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(0, 1, 0));
        // A full strip on the floor gives a whole-floor slab W thick.
        assertArrayEquals(new double[] {0, 0, 0, 1, W, 1}, shape(level, new BlockPos(0, 1, 0), 0));
        placeOnFloor(level, ItemInit.THIN_LED_STRIP, new BlockPos(2, 1, 0));
        // A thin strip's box spans 7.5/16 to 8.5/16 across.
        assertArrayEquals(new double[] {7.5 * W, 0, 7.5 * W, 8.5 * W, W, 8.5 * W}, shape(level, new BlockPos(2, 1, 0), 0));
        placeOnFloor(level, ItemInit.LED_BULB, new BlockPos(4, 1, 0));
        // A bulb's box spans 5/16 to 11/16 across and is half a block tall.
        assertArrayEquals(new double[] {5 * W, 0, 5 * W, 11 * W, 0.5, 11 * W}, shape(level, new BlockPos(4, 1, 0), 0));

        // Nothing set: a full block for the strips, one edge box for the corner strip.
        for (Block block : List.of(BlockInit.LED_STRIP.get(), BlockInit.THIN_LED_STRIP.get())) {
            // A default state, with no face lit, outlines the whole block.
            assertArrayEquals(new double[] {0, 0, 0, 1, 1, 1}, block.m_5940_(block.m_49966_(), level, new BlockPos(0, 0, 0), null).boxes.get(0));
        }
        Block corner = BlockInit.THIN_CORNER_LED_STRIP.get();
        // The corner's default box runs along x at the bottom-north edge, W high and W deep.
        assertArrayEquals(new double[] {0, 0, 0, 1, W, W}, corner.m_5940_(corner.m_49966_(), level, new BlockPos(0, 0, 0), null).boxes.get(0));
    }

    @Test
    void thinCornerLightsTheNearestEdgeAndAddsEdges() {
        Level level = new Level(false);
        BlockPos ground = new BlockPos(0, 0, 0);
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(ground, BlockInit.REFLECTIVE_BLACK_BLOCK.get().m_49966_());
        ServerPlayer player = player(level, ItemInit.THIN_CORNER_LED_STRIP);
        // The hit at z = 0.1 lies near the north edge, and the next hit at x = 0.9 near the east
        // edge; the asserts below expect DOWN_NORTH and DOWN_EAST lit.
        useOn(player, ground, Direction.UP, new Vec3(0.5, 1.0, 0.1));
        useOn(player, pos, Direction.UP, new Vec3(0.9, 1.0, 0.5));

        BlockState state = level.m_8055_(pos);
        assertTrue(state.m_61143_(ThinCornerLedStripBlock.DOWN_NORTH));
        assertTrue(state.m_61143_(ThinCornerLedStripBlock.DOWN_EAST));
        // Each lit edge adds one outline box, so two edges give two.
        assertEquals(2, state.m_60734_().m_5940_(state, level, pos, null).boxes.size());
        assertNotNull(level.m_7702_(pos));
    }

    @Test
    void ledJoinsTheFirstNeighbourNetworkInDirectionOrder() {
        Level level = new Level(false);
        LedStripBlockEntity west = placeOnFloor(level, ItemInit.LED_BLOCK, new BlockPos(0, 1, 0));
        LedStripBlockEntity east = placeOnFloor(level, ItemInit.LED_BLOCK, new BlockPos(2, 1, 0));
        // The two blocks are not adjacent, because x = 1 is empty, so each starts its own network.
        assertNotEquals(west.networkId, east.networkId);

        LedStripBlockEntity middle = placeOnFloor(level, ItemInit.LED_BLOCK, new BlockPos(1, 1, 0));
        // The middle block touches both; it takes west's id, and east's network is not merged, so
        // west's network holds two positions.
        assertEquals(west.networkId, middle.networkId);
        assertEquals(2, LedNetworkManager.getPositionsInNetwork(level, west.networkId).size());
    }
}
