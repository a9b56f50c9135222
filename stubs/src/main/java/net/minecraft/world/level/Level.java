// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A level on the server or the client side: block states and block entities by position, powered
 * positions (as a lever would power them) and the game time. Every position counts as loaded.
 */
public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension = new ResourceKey<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> powered = new HashSet<>();
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Sends the block to the clients; this host has no client connection to send it on. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public long m_46467_() {
        return gameTime;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_46749_(BlockPos pos) {
        return true;
    }

    public boolean m_46753_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (powered.contains(pos.m_121945_(direction))) {
                return true;
            }
        }
        return false;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        place(pos, state, null);
    }

    /** Sets a block whose entity is loaded from saved data, as chunk loading does. */
    public void loadBlock(BlockPos pos, BlockState state, CompoundTag saved) {
        place(pos, state, saved);
    }

    public void removeBlock(BlockPos pos) {
        place(pos, Blocks.AIR.m_49966_(), null);
    }

    private void place(BlockPos pos, BlockState state, CompoundTag saved) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null && saved == null && old.m_60734_() == state.m_60734_()) {
            blockEntity.setBlockState(state);
        } else {
            if (blockEntity != null) {
                blockEntities.remove(pos);
                blockEntity.m_7651_();
            }
            if (state.m_60734_() instanceof BaseEntityBlock entityBlock
                    && (blockEntity = entityBlock.m_142194_(pos, state)) != null) {
                if (saved != null) {
                    blockEntity.m_142466_(saved);
                }
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
                blockEntity.onLoad();
            }
        }
        updateNeighbours(pos, state.m_60734_());
    }

    /** Powers or unpowers a position, as a lever or a redstone block there would. */
    public void setPowered(BlockPos pos, boolean on) {
        if (on ? powered.add(pos) : powered.remove(pos)) {
            updateNeighbours(pos, m_8055_(pos).m_60734_());
        }
    }

    private void updateNeighbours(BlockPos pos, Block from) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = m_8055_(neighbour);
            state.m_60734_().m_6861_(state, this, neighbour, from, pos, false);
        }
    }

    /** Advances the game time by one tick and runs the ticker each block gives its entity. */
    @SuppressWarnings("unchecked")
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = blockEntity.m_58900_();
            if (state.m_60734_() instanceof BaseEntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state,
                        (BlockEntityType<BlockEntity>) blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
    }
}
