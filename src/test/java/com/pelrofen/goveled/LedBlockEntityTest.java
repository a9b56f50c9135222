/*
 * Tests the LED block entity through blocks placed in fresh levels. It covers save and load
 * through bytes, defaults filled in for a sparse tag, leaving the network when a block breaks, the
 * colour each effect produces, redstone power spreading over a network, and one shimmer light per
 * client LED. The static block loads the mod before any test runs. Shimmer is turned on by
 * flagging its mod as loaded and turned off again in finally blocks. The LightManager list is
 * cleared before use because both are global and outlive a single test.
 */
package com.pelrofen.goveled;

import static com.pelrofen.goveled.ModHost.placeOnFloor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowdragmc.shimmer.client.light.ColorPointLight;
import com.lowdragmc.shimmer.client.light.LightManager;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;
import com.pelrofen.goveled.network.LedNetworkManager;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

class LedBlockEntityTest {
    /**
     * Plain 24-bit RGB. getCurrentColor answers with an alpha byte, so the expected values OR in
     * 0xFF000000.
     */
    private static final int RED = 0xFF0000;
    private static final int GREEN = 0x00FF00;
    private static final int BLUE = 0x0000FF;

    static {
        ModHost.load();
    }

    /** A tag through bytes and back, as saving to disk does. */
    private static CompoundTag throughBytes(CompoundTag tag) {
        // Writes the tag into a buffer and reads a new tag from a copy of its bytes, so the loaded
        // tag shares no object with the saved one.
        FriendlyByteBuf out = new FriendlyByteBuf().m_130079_(tag);
        return new FriendlyByteBuf(out.toByteArray()).m_130260_();
    }

    @Test
    void saveAndLoadKeepEveryFieldAndRegisterTheNetwork() {
        Level level = new Level(false);
        BlockPos pos = new BlockPos(3, 1, 3);
        LedStripBlockEntity led = placeOnFloor(level, ItemInit.REDSTONE_LED_STRIP, pos);
        // Every field gets a distinct value, so a field that is swapped or dropped in saving shows
        // up in the comparison below.
        led.updateData(4, List.of(RED, GREEN), -7, "BREATHING", 35);
        led.isPowered = true;

        Level loaded = new Level(false);
        BlockState state = level.m_8055_(pos);
        // The copy is loaded into a second level, so the network membership checked below comes
        // from loading, not from the first placement.
        loaded.loadBlock(pos, state, throughBytes(led.m_187480_()));
        LedStripBlockEntity copy = (LedStripBlockEntity) loaded.m_7702_(pos);
        assertEquals(List.of(4, -7, "BREATHING", 35), List.of(copy.getIndex(), copy.getMovementSpeed(), copy.getEffect(), copy.getBrightness()));
        assertEquals(List.of(RED, GREEN), copy.getPattern());
        assertTrue(copy.isPowered);
        assertEquals(led.networkId, copy.networkId);
        assertEquals(Set.of(pos), LedNetworkManager.getPositionsInNetwork(loaded, led.networkId));

        // The client update tag is built from the same fields, with the pattern stored as an int
        // array.
        CompoundTag update = led.m_5995_();
        assertEquals(4, update.m_128451_("Index"));
        assertEquals("BREATHING", update.m_128461_("Effect"));
        assertEquals(led.networkId, update.m_128342_("NetworkId"));
        assertEquals(2, update.m_128465_("Pattern").length);
    }

    @Test
    void loadFillsMissingBrightnessPatternAndNetwork() {
        Level level = new Level(false);
        LedStripBlockEntity neighbour = placeOnFloor(level, ItemInit.LED_BLOCK, new BlockPos(0, 1, 0));
        BlockPos pos = new BlockPos(1, 1, 0);
        // The saved tag holds only an effect, so brightness, pattern and network id must all be
        // filled in on load.
        CompoundTag saved = new CompoundTag();
        saved.m_128359_("Effect", "SOLID");
        level.loadBlock(pos, BlockInit.LED_BLOCK.get().m_49966_(), saved);

        LedStripBlockEntity led = (LedStripBlockEntity) level.m_7702_(pos);
        assertEquals(100, led.getBrightness());
        assertEquals(List.of(0xFFFFFF), led.getPattern());
        // With no saved id, the loaded LED takes the network of the LED beside it at x 0.
        assertEquals(neighbour.networkId, led.networkId);
        assertTrue(LedNetworkManager.getPositionsInNetwork(level, led.networkId).contains(pos));
    }

    @Test
    void breakingLeavesTheNetworkAndRemovesTheLight() {
        Level level = new Level(false);
        LedStripBlockEntity first = placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(0, 1, 0));
        placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(1, 1, 0));
        // Removing the second strip shrinks the first strip's network to its own position.
        level.removeBlock(new BlockPos(1, 1, 0));
        assertEquals(Set.of(new BlockPos(0, 1, 0)), LedNetworkManager.getPositionsInNetwork(level, first.networkId));

        LightManager.INSTANCE.lights.clear();
        // The light half runs only while the shimmer mod is reported as loaded.
        ModList.get().setLoaded("shimmer", true);
        try {
            Level client = new Level(true);
            client.setBlock(new BlockPos(0, 1, 0), BlockInit.LED_BLOCK.get().m_49966_());
            // One client tick adds the light, and removing the block takes it out of the list
            // again.
            client.tick();
            assertEquals(1, LightManager.INSTANCE.lights.size());
            client.removeBlock(new BlockPos(0, 1, 0));
            assertTrue(LightManager.INSTANCE.lights.isEmpty());
        } finally {
            ModList.get().setLoaded("shimmer", false);
        }
    }

    @Test
    void solidPatternStaysStaticOrMovesWithTimeInEitherDirection() {
        LedStripBlockEntity led = placeOnFloor(new Level(false), ItemInit.LED_STRIP, new BlockPos(0, 1, 0));
        led.updateData(4, List.of(RED, GREEN, BLUE), 0, "SOLID", 100);
        // Speed zero means no shift. Index 4 in a three-entry pattern reads entry 4 % 3 = 1,
        // green, at any time, here 55.
        assertEquals(0xFF000000 | GREEN, led.getCurrentColor(55, 0));
        // Speed 10 at time 25 shifts by 2: index 4 reads entry (4 - 2) % 3 = 2, and backwards (4 + 2) % 3 = 0.
        led.updateData(4, List.of(RED, GREEN, BLUE), 10, "SOLID", 100);
        assertEquals(0xFF000000 | BLUE, led.getCurrentColor(25, 0));
        led.updateData(4, List.of(RED, GREEN, BLUE), -10, "SOLID", 100);
        assertEquals(0xFF000000 | RED, led.getCurrentColor(25, 0));
        // A shift past the index wraps round to the end of the pattern.
        led.updateData(0, List.of(RED, GREEN, BLUE), 10, "SOLID", 100);
        // Speed 10 at time 20 also shifts by 2, so index 0 reads (0 - 2) wrapped to entry 1,
        // green.
        assertEquals(0xFF000000 | GREEN, led.getCurrentColor(20, 0));
    }

    @Test
    void effectsBrightnessAndDarkLeds() {
        LedStripBlockEntity led = placeOnFloor(new Level(false), ItemInit.LED_STRIP, new BlockPos(0, 1, 0));
        led.updateData(0, List.of(BLUE), 0, "RAINBOW", 100);
        // Rainbow ignores the blue pattern. At time 0 and index 0 the hue is zero, pure red.
        assertEquals(0xFFFF0000, led.getCurrentColor(0, 0));
        // Half way round the hue circle: by 50 ticks, or by index 5 at time 0.
        assertEquals(0xFF00FFFF, led.getCurrentColor(50, 0));
        led.updateData(5, List.of(BLUE), 0, "RAINBOW", 100);
        assertEquals(0xFF00FFFF, led.getCurrentColor(0, 0));
        led.updateData(0, List.of(RED, GREEN), 0, "BREATHING", 100);
        // Breathing at time 0 gives half of the first colour: red 0xFF becomes 0x7F.
        assertEquals(0xFF7F0000, led.getCurrentColor(0, 0));
        led.updateData(0, List.of(0xFFFFFF), 0, "SOLID", 50);
        // Brightness 50 halves each channel of white, from 0xFF to 0x7F.
        assertEquals(0xFF7F7F7F, led.getCurrentColor(0, 0));
        led.updateData(0, List.of(), 0, "SOLID", 100);
        // An empty pattern gives 0, with no alpha byte: the LED is dark.
        assertEquals(0, led.getCurrentColor(0, 0));

        LedStripBlockEntity redstone = placeOnFloor(new Level(false), ItemInit.REDSTONE_LED_BLOCK, new BlockPos(0, 1, 0));
        // An unpowered redstone LED is dark too.
        assertEquals(0, redstone.getCurrentColor(0, 0));
    }

    @Test
    void powerNextToARedstoneLedLightsItsWholeNetworkUntilItGoes() {
        Level level = new Level(false);
        LedStripBlockEntity[] leds = new LedStripBlockEntity[3];
        for (int x = 0; x < 3; x++) {
            leds[x] = placeOnFloor(level, ItemInit.REDSTONE_LED_STRIP, new BlockPos(x, 1, 0));
        }
        LedStripBlockEntity plain = placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(5, 1, 0));

        // Power at x -1 touches only the first redstone strip, yet all three switch on. Power at x
        // 6 touches the plain strip at x 5, which stays unpowered.
        level.setPowered(new BlockPos(-1, 1, 0), true);
        level.setPowered(new BlockPos(6, 1, 0), true);
        for (LedStripBlockEntity led : leds) {
            assertTrue(led.isPowered);
            // A powered redstone LED shows full opaque white.
            assertEquals(0xFFFFFFFF, led.getCurrentColor(0, 0));
        }
        assertFalse(plain.isPowered);

        // Taking away the power beside the network turns every LED in it off again.
        level.setPowered(new BlockPos(-1, 1, 0), false);
        for (LedStripBlockEntity led : leds) {
            assertFalse(led.isPowered);
            assertEquals(0, led.getCurrentColor(0, 0));
        }
    }

    @Test
    void shimmerGivesEachClientLedOneLightInItsColour() {
        LightManager.INSTANCE.lights.clear();
        Level client = new Level(true);
        BlockPos pos = new BlockPos(10, 64, -3);
        client.setBlock(pos, BlockInit.LED_BLOCK.get().m_49966_());
        // No light is added while shimmer is not flagged as loaded.
        client.tick();
        assertTrue(LightManager.INSTANCE.lights.isEmpty());

        ModList.get().setLoaded("shimmer", true);
        try {
            // Two ticks after shimmer is turned on still leave exactly one light, so repeated
            // ticks add no duplicate.
            client.tick();
            client.tick();
            assertEquals(1, LightManager.INSTANCE.lights.size());
            ColorPointLight light = LightManager.INSTANCE.lights.get(0);
            // The light sits at the centre of the cell, each coordinate plus 0.5 (so -3 gives
            // -2.5), with radius 8.
            assertEquals(List.of(10.5f, 64.5f, -2.5f, 8.0f), List.of(light.position.x(), light.position.y(), light.position.z(), light.radius));
            assertEquals(0xFFFFFFFF, light.color);

            ((LedStripBlockEntity) client.m_7702_(pos)).updateData(0, List.of(RED), 0, "SOLID", 100);
            client.tick();
            // A colour change updates the same light object in place.
            assertSame(light, LightManager.INSTANCE.lights.get(0));
            assertEquals(0xFFFF0000, light.color);
            assertNotNull(client.m_7702_(pos));
        } finally {
            ModList.get().setLoaded("shimmer", false);
        }
    }
}
