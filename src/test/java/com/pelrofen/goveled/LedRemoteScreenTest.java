/*
 * Tests the remote screen against real server state. Each test places five floor strips that form
 * two networks, binds the remote to both by sneak-using it, points the packet channel at the
 * server player and opens the screen. The tests then drive widgets by label or position and check
 * either the drawn commands or the server's LED block entities. render returns the strings the
 * PoseStack records, so layout is checked by text and coordinates. Apply & Sync and the manage
 * buttons change the server LEDs and the remote's tag, which the tests read back.
 */
package com.pelrofen.goveled;

import static com.pelrofen.goveled.ModHost.placeOnFloor;
import static com.pelrofen.goveled.ModHost.player;
import static com.pelrofen.goveled.ModHost.useOn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.client.ClientSetup;
import com.pelrofen.goveled.init.ItemInit;
import com.pelrofen.goveled.network.NetworkHandler;
import com.pelrofen.goveled.network.UpdateLedPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The remote's screen, opened by the client for a remote bound on the server to two networks. */
class LedRemoteScreenTest {
    private static final int RED = 0xFF0000;
    private static final int GREEN = 0x00FF00;

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server level and LED
     * list.
     */
    private final Level server = new Level(false);
    private final List<LedStripBlockEntity> leds = new ArrayList<>();
    private ServerPlayer serverPlayer;
    private ItemStack remote;

    static {
        ModHost.load();
    }

    /** Strip 1: three floor strips at x 0 to 2; Strip 2: two at x 5 and 6. */
    @BeforeEach
    void bindTwoNetworksAndOpenTheScreen() {
        for (int x : new int[] {0, 1, 2, 5, 6}) {
            leds.add(placeOnFloor(server, ItemInit.LED_STRIP, new BlockPos(x, 1, 0)));
        }
        serverPlayer = player(server, ItemInit.LED_REMOTE);
        serverPlayer.setShiftKeyDown(true);
        useOn(serverPlayer, new BlockPos(0, 1, 0), Direction.UP);
        useOn(serverPlayer, new BlockPos(5, 1, 0), Direction.UP);
        remote = serverPlayer.m_21205_();
        // Packets sent from the screen are handled as coming from this player.
        NetworkHandler.CHANNEL.setServerPlayer(serverPlayer);
        // The screen is opened on the Minecraft singleton, which widgets and render read.
        ClientSetup.openRemoteScreen(remote);
    }

    private static List<AbstractWidget> widgets() {
        return Minecraft.m_91087_().screen.widgets();
    }

    private static void press(String label) {
        // Takes the first button whose label matches exactly; a missing label throws.
        widgets().stream().filter(w -> w instanceof Button && w.getMessage().equals(label)).findFirst().map(Button.class::cast).orElseThrow().press();
    }

    /** Red, green, blue, then brightness. */
    private static AbstractSliderButton slider(int index) {
        return widgets().stream().filter(AbstractSliderButton.class::isInstance).map(AbstractSliderButton.class::cast).toList().get(index);
    }

    private static EditBox box(int x) {
        // Edit boxes are told apart by x: 145 is the speed box and 5 the rename box.
        return widgets().stream().filter(w -> w instanceof EditBox && w.x == x).map(EditBox.class::cast).findFirst().orElseThrow();
    }

    private static void addGreenAtHalfBrightness() {
        // Sliders run from 0 to 1: red 0, green 1 and brightness 0.5, then Add appends the colour.
        slider(0).setValue(0);
        slider(1).setValue(1);
        slider(3).setValue(0.5);
        press("Add");
    }

    private static List<String> render() {
        PoseStack poseStack = new PoseStack();
        Minecraft.m_91087_().screen.m_6305_(poseStack, 0, 0, 0);
        return poseStack.drawn;
    }

    private List<String> boundNames() {
        ListTag bound = remote.m_41783_().m_128437_("BoundStrips", 10);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bound.size(); i++) {
            names.add(bound.m_128728_(i).m_128461_("Name"));
        }
        return names;
    }

    @Test
    void widgetsEditTheStripPatternEffectAndSpeed() {
        press("Strip 2");
        addGreenAtHalfBrightness();
        // Strip 2 has two LEDs, so the pattern is already full; the count drawn below stays at
        // 2/2.
        press("Add");
        press("Off");
        press("Rainbow");
        List<String> drawn = render();
        // Swatches are 10 wide with a gap of 2, and the row is centred: a pair starts at 238 and
        // 250, a single swatch at 244.
        assertTrue(drawn.containsAll(List.of("centred Editing: Strip 2 @250,10 #ffffff", "text LEDs: 2 @110,10 #ff00",
                "text Effect: RAINBOW @110,25 #ffffff", "fill 180,57,220,73 #ff00ff00", "centred Pattern Sequence (2/2): @250,160 #aaaaaa",
                "fill 238,175,248,185 #ffff0000", "fill 250,175,260,185 #ff00ff00", "fill 2,53,98,77 #4400ff00",
                "centred Brightness: 50% @250,86 #ffffff")), drawn.toString());

        press("Clear");
        press("Off");
        press("Breathing");
        drawn = render();
        assertTrue(drawn.containsAll(List.of("text Effect: BREATHING @110,25 #ffffff", "fill 244,175,254,185 #ff000000")), drawn.toString());

        press("Mode: Moving");
        // Typing into the speed box while the mode is static leaves it reading 10.
        box(145).type("5");
        assertEquals("10", box(145).m_94155_());
        assertTrue(render().contains("centred Mode: Static @285,136 #ffffff"));
    }

    @Test
    void swatchesStopAtTwentyThenPlus() {
        ListTag bound = remote.m_41783_().m_128437_("BoundStrips", 10);
        // Raising the first strip's LED count to 30 and reopening lets the pattern grow past the
        // twenty swatches that are drawn.
        bound.m_128728_(0).m_128405_("LedCount", 30);
        ClientSetup.openRemoteScreen(remote);
        for (int i = 0; i < 40; i++) {
            press("Add");
        }
        List<String> drawn = render();
        // The count reaches 30/30, while the swatch row ends in a plus mark.
        assertTrue(drawn.containsAll(List.of("centred Pattern Sequence (30/30): @250,160 #aaaaaa", "text + @372,176 #aaaaaa")));
        // Only fills on the swatch row, y 175, are counted.
        assertEquals(20, drawn.stream().filter(d -> d.matches("fill \\d+,175,.*")).count());
    }

    @Test
    void applyAndSyncSetsEveryLedOfTheNetworkAndSavesOnTheRemote() {
        for (int i = 0; i < 3; i++) {
            // Indices 0 to 2 and a white pattern are set first, so the test can see that applying
            // keeps each index and replaces the other fields.
            leds.get(i).updateData(i, List.of(0xFFFFFF), 0, "SOLID", 100);
        }
        addGreenAtHalfBrightness();
        press("Breathing");
        press("Apply & Sync");

        for (int i = 0; i < 3; i++) {
            LedStripBlockEntity led = leds.get(i);
            // Speed 10 is the speed box's default in moving mode, and brightness 50 comes from the
            // slider at 0.5.
            assertEquals(List.of(i, List.of(RED, GREEN), 10, "BREATHING", 50),
                    List.of(led.getIndex(), led.getPattern(), led.getMovementSpeed(), led.getEffect(), led.getBrightness()));
        }
        // The fourth LED belongs to Strip 2 and keeps its white pattern.
        assertEquals(List.of(0xFFFFFF), leds.get(3).getPattern());
        CompoundTag tag = remote.m_41783_();
        // The remote stack keeps the last applied settings as well.
        assertArrayEquals(new int[] {RED, GREEN}, tag.m_128465_("SavedPattern"));
        assertEquals(List.of(10, "BREATHING", 50), List.of(tag.m_128451_("SavedSpeed"), tag.m_128461_("SavedEffect"), tag.m_128451_("SavedBrightness")));
    }

    @Test
    void speedIsZeroWhenStaticAndTenForTextThatIsNoNumber() {
        press("Mode: Moving");
        press("Apply & Sync");
        assertEquals(0, leds.get(0).getMovementSpeed());
        press("Mode: Static");
        box(145).type("\b\b-7");
        press("Apply & Sync");
        // Two backspaces erase the 10 before -7 is typed.
        assertEquals(-7, leds.get(2).getMovementSpeed());
        box(145).type("x");
        press("Apply & Sync");
        // "-7x" is not a number, so the speed falls back to 10.
        assertEquals(10, leds.get(1).getMovementSpeed());
    }

    @Test
    void emptyPatternGoesAsWhiteAndAnLedNearTheHintIsFound() {
        // Strip 1's bound position is gone, yet applying still reaches the network through an LED
        // near that position.
        server.removeBlock(new BlockPos(0, 1, 0));
        press("Clear");
        press("Apply & Sync");
        // An empty pattern is sent as a single white entry.
        assertEquals(List.of(0xFFFFFF), leds.get(1).getPattern());
        press("Off");
        press("Apply & Sync");
        assertEquals(List.of(0xFFFFFF, 0), leds.get(2).getPattern());
    }

    @Test
    void manageButtonsReorderRenameAndDeleteTheBoundStrips() {
        // v moves the selected strip down, and the first button of the strip list follows the new
        // order.
        press("v");
        assertEquals(List.of("Strip 2", "Strip 1"), boundNames());
        assertEquals("Strip 2", widgets().get(0).getMessage());
        press("^");
        assertEquals(List.of("Strip 1", "Strip 2"), boundNames());

        // Seven backspaces erase "Strip 1" before "Desk" is typed.
        box(5).type("\b\b\b\b\b\b\bDesk");
        press("Set");
        assertEquals(List.of("Desk", "Strip 2"), boundNames());

        // Another item in the main hand keeps its tag.
        serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.LED_MAPPER.get()));
        press("Del");
        assertEquals(List.of("Desk", "Strip 2"), boundNames());
        serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, remote);
        // With the remote back in the main hand, one more Del leaves no strips bound.
        press("Del");
        assertEquals(List.of(), boundNames());
        // With nothing bound, the screen draws a red notice.
        assertTrue(render().contains("centred No strips bound! @200,120 #ff0000"));
    }
}
