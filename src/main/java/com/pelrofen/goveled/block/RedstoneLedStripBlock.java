/*
 * Adds to LedStripBlock the same neighbour-change forwarding that RedstoneLedBlock has, so power
 * changes next to a strip spread over its network.
 */
package com.pelrofen.goveled.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RedstoneLedStripBlock extends LedStripBlock {
    public RedstoneLedStripBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos,
            boolean pIsMoving) {
        // Skipped where f_46443_ is true; no superclass neighbour handling runs because super is
        // not called.
        if (!pLevel.f_46443_) {
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof LedStripBlockEntity ledBe) {
                ledBe.checkRedstone(pState, pLevel, pPos);
            }
        }
    }
}
