/*
 * Carries an LED setting from a player to the server: a list of colour ints, a movement speed, an
 * effect name and a brightness, aimed at a network UUID. On the server it looks for one strip
 * block entity in that network, first at a hint position and then in a cube around it. It calls
 * propagateNetwork on that entity with the four values. It then stores the same values on the
 * remote item the sender holds.
 */
package com.pelrofen.goveled.network;

import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.item.LedRemoteItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class UpdateLedPacket {
    /**
     * Where the sender expects a member of the network to be; only a starting point for the
     * search.
     */
    private final BlockPos hintPos;
    private final UUID networkId;
    private final List<Integer> pattern;
    private final int movementSpeed;
    private final String effect;
    private final int brightness;

    public UpdateLedPacket(BlockPos hintPos, UUID networkId, List<Integer> pattern, int movementSpeed, String effect, int brightness) {
        this.hintPos = hintPos;
        this.networkId = networkId;
        this.pattern = pattern;
        this.movementSpeed = movementSpeed;
        this.effect = effect;
        this.brightness = brightness;
    }

    /**
     * Fields are read in the order encode writes them: position, UUID, pattern count, the colours,
     * speed, effect, brightness.
     */
    public UpdateLedPacket(FriendlyByteBuf buf) {
        this.hintPos = buf.m_130135_();
        this.networkId = buf.m_130259_();
        int size = buf.readInt();
        this.pattern = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            this.pattern.add(buf.readInt());
        }
        this.movementSpeed = buf.readInt();
        this.effect = buf.m_130277_();
        this.brightness = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(hintPos);
        buf.m_130077_(networkId);
        buf.writeInt(pattern.size());
        for (int color : pattern) {
            buf.writeInt(color);
        }
        buf.writeInt(movementSpeed);
        buf.m_130070_(effect);
        buf.writeInt(brightness);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A missing sender or a null network id ends the work before anything changes,
            // including the remote item.
            if (player == null || networkId == null) return;

            Level level = player.f_19853_;
            
            BlockPos targetPos = null;
            // Only positions passing m_46749_ are read; the hint is accepted only if it holds a
            // strip whose networkId matches.
            if (level.m_46749_(hintPos)) {
                BlockEntity be = level.m_7702_(hintPos);
                if (be instanceof LedStripBlockEntity ledBe && networkId.equals(ledBe.networkId)) {
                    targetPos = hintPos;
                }
            }
            
            if (targetPos == null) {
                // Searches a cube 15 blocks out on every axis, 31 per side or 29,791 positions,
                // with x outermost and z innermost. The first match in that order wins, so a
                // member at dx -15 is chosen before one at dx 0.
                for (int dx = -15; dx <= 15; dx++) {
                    for (int dy = -15; dy <= 15; dy++) {
                        for (int dz = -15; dz <= 15; dz++) {
                            BlockPos checkPos = hintPos.m_7918_(dx, dy, dz);
                            if (level.m_46749_(checkPos)) {
                                BlockEntity checkBe = level.m_7702_(checkPos);
                                if (checkBe instanceof LedStripBlockEntity checkLedBe && networkId.equals(checkLedBe.networkId)) {
                                    targetPos = checkPos;
                                    break;
                                }
                            }
                        }
                        // The inner break only leaves the z loop, so these two checks are what
                        // stop the y and x loops once a match is found.
                        if (targetPos != null) break;
                    }
                    if (targetPos != null) break;
                }
            }
            
            // When no member is found, nothing is propagated, but the remote item below is still
            // updated.
            if (targetPos != null) {
                BlockEntity be = level.m_7702_(targetPos);
                if (be instanceof LedStripBlockEntity ledStripBe) {
                    ledStripBe.propagateNetwork(pattern, movementSpeed, effect, brightness);
                }
            }
            
            // Save the used config to the remote item if it's holding one
            ItemStack stack = player.m_21205_();
            // The setting is saved whether or not a target was found, using the same four values
            // sent in the packet.
            if (stack.m_41720_() instanceof LedRemoteItem) {
                CompoundTag tag = stack.m_41784_();
                // Unboxes the list into an int array for storage under SavedPattern.
                int[] patternArray = pattern.stream().mapToInt(i -> i).toArray();
                tag.m_128385_("SavedPattern", patternArray);
                tag.m_128405_("SavedSpeed", movementSpeed);
                tag.m_128359_("SavedEffect", effect);
                tag.m_128405_("SavedBrightness", brightness);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
