/*
 * Keeps an in-memory registry of LED network members, grouped first by level key and then by
 * network UUID, each group holding a set of block positions. Register and unregister edit these
 * sets, and getPositionsInNetwork returns a copy of one of them. The registry is a static map, so
 * it holds nothing that was not registered since the class was loaded.
 */
package com.pelrofen.goveled.network;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class LedNetworkManager {
    /**
     * Concurrent maps and key sets at both levels let calls add and remove members without outside
     * locking.
     */
    private static final Map<ResourceKey<Level>, Map<UUID, Set<BlockPos>>> NETWORKS = new ConcurrentHashMap<>();

    public static void register(Level level, UUID networkId, BlockPos pos) {
        // Calls with a null level or network id, or on a level whose f_46443_ flag is set, are
        // ignored.
        if (level == null || networkId == null || level.f_46443_) return;
        NETWORKS.computeIfAbsent(level.m_46472_(), k -> new ConcurrentHashMap<>())
                .computeIfAbsent(networkId, k -> ConcurrentHashMap.newKeySet())
                .add(pos.m_7949_());
    }

    public static void unregister(Level level, UUID networkId, BlockPos pos) {
        if (level == null || networkId == null || level.f_46443_) return;
        Map<UUID, Set<BlockPos>> levelNetworks = NETWORKS.get(level.m_46472_());
        if (levelNetworks != null) {
            Set<BlockPos> positions = levelNetworks.get(networkId);
            if (positions != null) {
                positions.remove(pos.m_7949_());
                // A network whose last position is removed is dropped from its level's map, but
                // the level's own map is kept even when empty.
                if (positions.isEmpty()) {
                    levelNetworks.remove(networkId);
                }
            }
        }
    }

    public static Set<BlockPos> getPositionsInNetwork(Level level, UUID networkId) {
        if (level == null || networkId == null || level.f_46443_) return Set.of();
        Map<UUID, Set<BlockPos>> levelNetworks = NETWORKS.get(level.m_46472_());
        if (levelNetworks != null) {
            Set<BlockPos> positions = levelNetworks.get(networkId);
            if (positions != null) {
                // Returns a copy, so later registrations do not change a set a caller already
                // holds.
                return Set.copyOf(positions);
            }
        }
        return Set.of();
    }
}
