/*
 * Creates the mod's Forge message channel and registers its two packet types, each with its encode
 * method, decoding constructor and handler.
 */
package com.pelrofen.goveled.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version checks accept only the exact string "1", so a peer with a different protocol
     * string is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("goveled", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow registration order, UpdateLedPacket 0 and SyncRemoteStripsPacket 1, so
        // reordering these lines changes the ids on the wire.
        int id = 0;
        CHANNEL.registerMessage(id++, UpdateLedPacket.class, UpdateLedPacket::encode, UpdateLedPacket::new, UpdateLedPacket::handle);
        CHANNEL.registerMessage(id++, SyncRemoteStripsPacket.class, SyncRemoteStripsPacket::encode, SyncRemoteStripsPacket::new, SyncRemoteStripsPacket::handle);
    }
}
