/*
 * Renders LED block entities through the renderer the mod registers, then checks the recorded
 * vertices for count, bounding box, colour and packed light. The static block loads the mod once
 * before any test runs. render draws one entity into a fresh recording buffer source, with AMBIENT
 * as the packed light, and checks the first render type's texture. bounds then reduces the
 * vertices to their minimum and maximum on each axis. The tests place strips through ModHost and
 * add neighbours, so each check shows how connections change the drawn shape.
 */
package com.pelrofen.goveled;

import static com.pelrofen.goveled.ModHost.placeOnFloor;
import static com.pelrofen.goveled.ModHost.player;
import static com.pelrofen.goveled.ModHost.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer.Vertex;
import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.block.ThinCornerLedStripBlock;
import com.pelrofen.goveled.init.BlockEntityInit;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class LedStripRendererTest {
    /**
     * One sixteenth of a block, the thickness of a flat strip: a floor strip's bounds reach y = W.
     */
    private static final float W = 1 / 16f;
    /**
     * Packed light handed to the renderer; a dark LED must keep it, while lit vertices use
     * 0xF000F0 instead.
     */
    private static final int AMBIENT = 0x500050;

    static {
        // Calling the empty load runs ModHost's class initialiser, which loads the mod once;
        // without it, create would find no provider and give null.
        ModHost.load();
    }

    /** Renders the LED through the renderer registered at load, giving its vertices. */
    private static List<Vertex> render(LedStripBlockEntity led) {
        // create gives null when no renderer is registered for the type, so a missing registration
        // fails as a NullPointerException on the render call.
        BlockEntityRenderer<LedStripBlockEntity> renderer = BlockEntityRenderers.create(BlockEntityInit.LED_STRIP_BE.get());
        MultiBufferSource buffers = new MultiBufferSource();
        renderer.m_6922_(led, 0, new PoseStack(), buffers, AMBIENT, 0);
        // An entity that draws nothing asks for no buffer, so the map stays empty; returning early
        // avoids iterator().next() throwing and lets the last test expect an empty list.
        if (buffers.buffers.isEmpty()) {
            return List.of();
        }
        // buffers is a LinkedHashMap, so this is the first render type asked for; only its texture
        // is checked.
        RenderType type = buffers.buffers.keySet().iterator().next();
        assertEquals(new ResourceLocation("goveled", "textures/block/white.png"), type.texture);
        return buffers.buffers.values().stream().map(consumer -> consumer.vertices).flatMap(List::stream).toList();
    }

    /** min x, y, z then max x, y, z of the vertices. */
    private static List<Float> bounds(List<Vertex> vertices) {
        // Maxima come from negated minima: the smallest -x is minus the largest x. For example, x
        // values 0 and 1 give min(-0, -1) = -1, which negates to 1.
        return List.of(min(vertices, 0), min(vertices, 1), min(vertices, 2), -min(vertices, 3), -min(vertices, 4), -min(vertices, 5));
    }

    /**
     * Axes 0 to 2 pick x, y or z, and 3 to 5 their negations; an empty list gives Float.MAX_VALUE.
     */
    private static float min(List<Vertex> vertices, int axis) {
        float result = Float.MAX_VALUE;
        for (Vertex v : vertices) {
            float[] values = {v.x, v.y, v.z, -v.x, -v.y, -v.z};
            result = Math.min(result, values[axis]);
        }
        return result;
    }

    @Test
    void litStripFaceIsAFullBrightSlabInItsColour() {
        LedStripBlockEntity led = placeOnFloor(new Level(false), ItemInit.LED_STRIP, new BlockPos(0, 1, 0));
        // Colour 0xFF8000 splits into r 255, g 128 (0x80) and b 0, and each vertex must also carry
        // alpha 255 and light 0xF000F0 rather than AMBIENT.
        led.updateData(0, List.of(0xFF8000), 0, "SOLID", 100);
        List<Vertex> vertices = render(led);
        assertEquals(24, vertices.size());
        assertEquals(List.of(0f, 0f, 0f, 1f, W, 1f), bounds(vertices));
        for (Vertex v : vertices) {
            assertEquals(List.of(255, 128, 0, 255, 0xF000F0), List.of(v.r, v.g, v.b, v.a, v.light));
        }
    }

    @Test
    void darkLedUsesTheGivenLight() {
        // A redstone strip is placed with no updateData call, so it renders black and keeps the
        // light it was given.
        LedStripBlockEntity led = placeOnFloor(new Level(false), ItemInit.REDSTONE_LED_STRIP, new BlockPos(0, 1, 0));
        Vertex v = render(led).get(0);
        assertEquals(List.of(0, 0, 0, AMBIENT), List.of(v.r, v.g, v.b, v.light));
    }

    @Test
    void thinStripsBranchTowardConnectedStripsOfTheirNetwork() {
        Level level = new Level(false);
        LedStripBlockEntity led = placeOnFloor(level, ItemInit.THIN_LED_STRIP, new BlockPos(0, 1, 0));
        // A lone thin strip is a small centre square: 0.46875 is 7.5/16 and 0.53125 is 8.5/16.
        assertEquals(List.of(0.46875f, 0f, 0.46875f, 0.53125f, W, 0.53125f), bounds(render(led)));

        // A flat neighbour to the east: core plus an east branch reaching the block edge.
        placeOnFloor(level, ItemInit.THIN_LED_STRIP, new BlockPos(1, 1, 0));
        List<Vertex> vertices = render(led);
        assertEquals(48, vertices.size());
        // Only max x grows, to 1, the east edge; z keeps the core's width.
        assertEquals(List.of(0.46875f, 0f, 0.46875f, 1f, W, 0.53125f), bounds(vertices));

        // A strip on the wall to the south of the same cell: the floor strip reaches that wall.
        level.setBlock(new BlockPos(0, 1, 1), BlockInit.REFLECTIVE_BLACK_BLOCK.get().m_49966_());
        // The north face of the block at z = 1 is clicked, which puts a strip in the same cell on
        // its south wall.
        useOn(player(level, ItemInit.THIN_LED_STRIP), new BlockPos(0, 1, 1), Direction.NORTH);
        // Some vertex at floor height must reach z = 1, the south edge where that wall strip sits.
        assertTrue(render(led).stream().anyMatch(v -> v.y <= W && v.z == 1f));
    }

    @Test
    void thinStripWrapsRoundAnOuterEdge() {
        Level level = new Level(false);
        LedStripBlockEntity top = placeOnFloor(level, ItemInit.THIN_LED_STRIP, new BlockPos(0, 1, 0));
        // A strip of the same network loaded on the north side of the supporting block.
        CompoundTag saved = new CompoundTag();
        // Copying top's network id into the saved tag makes the loaded strip part of top's
        // network.
        saved.m_128362_("NetworkId", top.networkId);
        level.loadBlock(new BlockPos(0, 0, -1), BlockInit.THIN_LED_STRIP.get().m_49966_().m_61124_(LedStripBlock.NORTH, true), saved);
        // Min z drops from 0.46875 to 0, so the top strip now runs to the north edge.
        assertEquals(List.of(0.46875f, 0f, 0f, 0.53125f, W, 0.53125f), bounds(render(top)));
    }

    @Test
    void cornerEdgesBulbAndBlocks() {
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(pos, BlockInit.THIN_CORNER_LED_STRIP.get().m_49966_().m_61124_(ThinCornerLedStripBlock.NORTH_EAST, true));
        // A NORTH_EAST edge is a full-height column spanning x from 15/16 to 1 and z from 0 to
        // 1/16.
        assertEquals(List.of(1 - W, 0f, 0f, 1f, 1f, W), bounds(render((LedStripBlockEntity) level.m_7702_(pos))));

        level.setBlock(pos, BlockInit.LED_BULB.get().m_49966_());
        // The bulb spans 5/16 to 11/16 across and is half a block tall.
        assertEquals(List.of(0.3125f, 0f, 0.3125f, 0.6875f, 0.5f, 0.6875f), bounds(render((LedStripBlockEntity) level.m_7702_(pos))));

        level.setBlock(pos, BlockInit.LED_BLOCK.get().m_49966_());
        assertEquals(List.of(0f, 0f, 0f, 1f, 1f, 1f), bounds(render((LedStripBlockEntity) level.m_7702_(pos))));

        // An entity built directly, with no level, draws nothing, so render returns its early
        // empty list.
        assertEquals(List.of(), render(new LedStripBlockEntity(pos, BlockInit.LED_BLOCK.get().m_49966_())));
    }
}
