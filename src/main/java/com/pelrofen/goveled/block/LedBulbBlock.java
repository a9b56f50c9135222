/*
 * Keeps all of RedstoneLedBlock's redstone and network behaviour and only replaces the shape
 * returned by m_5940_ with one fixed box.
 */
package com.pelrofen.goveled.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LedBulbBlock extends RedstoneLedBlock {
    /**
     * Built once and shared, so m_5940_ returns this same instance for every state and position.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 8.0D, 11.0D);

    public LedBulbBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
            CollisionContext pContext) {
        return SHAPE;
    }
}
