/*
 * Forwards every neighbour change to the LED entity's checkRedstone, which recomputes power across
 * the whole network; LedBulbBlock inherits this.
 */
package com.pelrofen.goveled.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Redstone-responsive LED block.
 * Handles the logic to forward neighbor block updates to the BlockEntity.
 */
public class RedstoneLedBlock extends LedBlock {

    public RedstoneLedBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos,
            boolean pIsMoving) {
        // This runs only where f_46443_ is false, and the override doesn't call super, so only
        // this forwarding runs.
        if (!pLevel.f_46443_) {
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof LedStripBlockEntity ledBe) {
                ledBe.checkRedstone(pState, pLevel, pPos);
            }
        }
    }
}
