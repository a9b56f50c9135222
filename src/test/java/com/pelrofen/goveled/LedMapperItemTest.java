/*
 * Tests the mapper item. Server-side clicks number the LEDs of one network in click order, and
 * clicking another network starts again at zero. A client level or a missing player gets PASS and
 * nothing changes. Each test builds its own level, with floor strips placed through the ModHost
 * helpers, after the static block has loaded the mod.
 */
package com.pelrofen.goveled;

import static com.pelrofen.goveled.ModHost.placeOnFloor;
import static com.pelrofen.goveled.ModHost.player;
import static com.pelrofen.goveled.ModHost.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.init.ItemInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class LedMapperItemTest {

    static {
        ModHost.load();
    }

    @Test
    void mapperNumbersLedsInOrderAndRestartsOnAnotherNetwork() {
        Level level = new Level(false);
        LedStripBlockEntity[] leds = new LedStripBlockEntity[3];
        for (int x = 0; x < 3; x++) {
            leds[x] = placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(x, 1, 0));
        }
        // The network's pattern, speed, effect and brightness are set first, so the last assertion
        // can check that mapping keeps them.
        leds[0].propagateNetwork(List.of(0x123456), 7, "RAINBOW", 60);
        LedStripBlockEntity other = placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(9, 1, 0));

        ServerPlayer player = player(level, ItemInit.LED_MAPPER);
        // Clicks go to x 2, 0, 1, so the indices follow click order rather than position.
        for (int x : new int[] {2, 0, 1}) {
            assertEquals(InteractionResult.SUCCESS, useOn(player, new BlockPos(x, 1, 0), Direction.UP));
        }
        // A strip on a separate network restarts numbering at 0 and adds a second start message.
        useOn(player, new BlockPos(9, 1, 0), Direction.UP);

        // Click order 2, 0, 1 gives x 0 index 1, x 1 index 2, x 2 index 0.
        assertEquals(List.of(1, 2, 0, 0), List.of(leds[0].getIndex(), leds[1].getIndex(), leds[2].getIndex(), other.getIndex()));
        assertEquals(List.of("Started mapping new LED network.", "Mapped LED to index: 0", "Mapped LED to index: 1",
                "Mapped LED to index: 2", "Started mapping new LED network.", "Mapped LED to index: 0"), player.messages);
        assertEquals(List.of(List.of(0x123456), 7, "RAINBOW", 60),
                List.of(leds[1].getPattern(), leds[1].getMovementSpeed(), leds[1].getEffect(), leds[1].getBrightness()));
    }

    @Test
    void mapperPassesOnTheClientOrWithoutAPlayer() {
        Level client = new Level(true);
        BlockPos pos = new BlockPos(0, 1, 0);
        placeOnFloor(client, ItemInit.LED_STRIP, pos);
        // On a client level the mapper passes and changes nothing.
        assertEquals(InteractionResult.PASS, useOn(player(client, ItemInit.LED_MAPPER), pos, Direction.UP));

        Level level = new Level(false);
        LedStripBlockEntity led = placeOnFloor(level, ItemInit.LED_STRIP, pos);
        // Index 5 is set so that an unchanged index proves the null-player click did nothing.
        led.updateData(5, led.getPattern(), 0, "SOLID", 100);
        ItemStack mapper = new ItemStack(ItemInit.LED_MAPPER.get());
        // This use-on context is built with a null player.
        assertEquals(InteractionResult.PASS, mapper.m_41720_().m_6225_(
                new UseOnContext(level, null, InteractionHand.MAIN_HAND, mapper, pos, Direction.UP, new Vec3(0.5, 1, 0.5))));
        assertEquals(5, led.getIndex());
    }
}
