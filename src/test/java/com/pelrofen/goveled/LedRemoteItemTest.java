/*
 * Tests the remote item. Sneak-using it on an LED on the server binds that LED's network into the
 * stack's BoundStrips list, with a position, an LED count and a default name. A use without
 * sneaking, on a block with no LED, or on an LED with no network id binds nothing. Using it in the
 * air on the client opens the remote screen only when the list has an entry. Players come from
 * ModHost and record their chat messages in a list that the tests compare.
 */
package com.pelrofen.goveled;

import static com.pelrofen.goveled.ModHost.placeOnFloor;
import static com.pelrofen.goveled.ModHost.player;
import static com.pelrofen.goveled.ModHost.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.client.gui.LedRemoteScreen;
import com.pelrofen.goveled.init.BlockInit;
import com.pelrofen.goveled.init.ItemInit;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class LedRemoteItemTest {

    static {
        ModHost.load();
    }

    @Test
    void sneakUseOnAnLedBindsItsTouchingNetwork() {
        Level level = new Level(false);
        LedStripBlockEntity led = null;
        for (int x = 0; x < 3; x++) {
            led = placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(x, 1, 0));
        }
        // Touching only by a corner, and loaded with the same network id: counted by the 26-way scan.
        CompoundTag saved = new CompoundTag();
        // The saved id is the one the three strips share, so the count below reaches four.
        saved.m_128362_("NetworkId", led.networkId);
        // (3, 2, 1) differs from (2, 1, 0) on all three axes, which makes it a corner neighbour.
        level.loadBlock(new BlockPos(3, 2, 1), BlockInit.LED_BLOCK.get().m_49966_(), saved);

        ServerPlayer player = player(level, ItemInit.LED_REMOTE);
        player.setShiftKeyDown(true);
        // A successful bind answers CONSUME on the server.
        assertEquals(InteractionResult.CONSUME, useOn(player, new BlockPos(1, 1, 0), Direction.UP));
        // A second bind adds a second entry even though the network id is the same; that entry is
        // named Strip 2.
        useOn(player, new BlockPos(3, 2, 1), Direction.UP);

        ListTag bound = player.m_21205_().m_41783_().m_128437_("BoundStrips", 10);
        assertEquals(2, bound.size());
        CompoundTag first = bound.m_128728_(0);
        assertEquals(led.networkId, first.m_128342_("NetworkId"));
        assertEquals(new BlockPos(1, 1, 0), NbtUtils.m_129239_(first.m_128469_("BoundPos")));
        // The first entry counts the three floor strips plus the block touching by a corner.
        assertEquals(4, first.m_128451_("LedCount"));
        assertEquals(List.of("Strip 1", "Strip 2"), List.of(first.m_128461_("Name"), bound.m_128728_(1).m_128461_("Name")));
        assertEquals("Remote Bound to new network of 4 LED(s)!", player.messages.get(0));
    }

    @Test
    void bindingNeedsASneakingPlayerAndAnLedWithANetwork() {
        Level level = new Level(false);
        LedStripBlockEntity led = placeOnFloor(level, ItemInit.LED_STRIP, new BlockPos(0, 1, 0));
        ServerPlayer player = player(level, ItemInit.LED_REMOTE);
        // Not sneaking, so the use passes.
        assertEquals(InteractionResult.PASS, useOn(player, new BlockPos(0, 1, 0), Direction.UP));
        player.setShiftKeyDown(true);
        // Sneaking on the ground block, which holds no LED, also passes.
        assertEquals(InteractionResult.PASS, useOn(player, new BlockPos(0, 0, 0), Direction.UP));

        led.networkId = null;
        useOn(player, new BlockPos(0, 1, 0), Direction.UP);
        assertEquals(List.of("Error: Strip has no valid Network ID."), player.messages);
        // After the error the stack's tag has no BoundStrips key.
        assertFalse(player.m_21205_().m_41784_().m_128441_("BoundStrips"));
    }

    @Test
    void useInTheAirOpensTheScreenOnlyWhenBound() {
        Level client = new Level(true);
        ServerPlayer player = player(client, ItemInit.LED_REMOTE);
        ItemStack remote = player.m_21205_();
        // Clears any screen left over, so the null check below shows that nothing opened.
        Minecraft.m_91087_().m_91152_(null);
        remote.m_41720_().m_7203_(client, player, InteractionHand.MAIN_HAND);
        assertNull(Minecraft.m_91087_().screen);
        // An unbound remote only sends the hint message.
        assertEquals(List.of("Remote is not bound! Sneak-Right-Click an LED Strip to bind."), player.messages);

        ListTag bound = new ListTag();
        // A single empty entry is enough to count as bound.
        bound.add(new CompoundTag());
        remote.m_41784_().m_128365_("BoundStrips", bound);
        assertEquals(InteractionResult.SUCCESS, remote.m_41720_().m_7203_(client, player, InteractionHand.MAIN_HAND).getResult());
        assertInstanceOf(LedRemoteScreen.class, Minecraft.m_91087_().screen);
    }
}
