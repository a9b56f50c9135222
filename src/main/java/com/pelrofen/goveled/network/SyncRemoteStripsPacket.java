/*
 * Carries a tag from a player to the server, which copies its BoundStrips list into the tag of the
 * remote item the sender holds. No other key of the received tag is used.
 */
package com.pelrofen.goveled.network;

import com.pelrofen.goveled.item.LedRemoteItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class SyncRemoteStripsPacket {
    private final CompoundTag tag;

    public SyncRemoteStripsPacket(CompoundTag tag) {
        this.tag = tag;
    }

    /**
     * Decodes the single tag written by encode.
     */
    public SyncRemoteStripsPacket(FriendlyByteBuf buf) {
        this.tag = buf.m_130260_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(tag);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Work without a sending player is dropped.
            if (player == null) return;

            ItemStack stack = player.m_21205_();
            // The held stack must be an LedRemoteItem, otherwise the packet has no effect.
            if (stack.m_41720_() instanceof LedRemoteItem) {
                CompoundTag itemTag = stack.m_41784_();
                if (tag.m_128441_("BoundStrips")) {
                    // Type 10 selects a list of compound tags; if the key is missing, the item's
                    // existing BoundStrips is left unchanged.
                    itemTag.m_128365_("BoundStrips", tag.m_128437_("BoundStrips", 10));
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
