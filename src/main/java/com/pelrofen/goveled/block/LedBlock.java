/*
 * Defines the base LED block, whose block entity is a LedStripBlockEntity and whose render shape
 * is ENTITYBLOCK_ANIMATED. A ticker is returned only when the level's f_46443_ flag is true, and
 * it forwards each tick to LedStripBlockEntity.clientTick. On placement, the block hands control
 * to the entity's onPlacedByPlayer so it joins or starts an LED network before the superclass
 * placement code runs.
 */
package com.pelrofen.goveled.block;

import com.pelrofen.goveled.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class LedBlock extends BaseEntityBlock {

    public LedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new LedStripBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
            BlockEntityType<T> pBlockEntityType) {
        // When f_46443_ is false this returns null, so the entity gets no ticker at all and
        // clientTick never runs there.
        return pLevel.f_46443_ ? m_152132_(pBlockEntityType, BlockEntityInit.LED_STRIP_BE.get(),
                (blockLevel, blockPos, blockState, blockEntity) -> LedStripBlockEntity.clientTick(blockLevel, blockPos,
                        blockState, blockEntity))
                : null;
    }

    /**
     * Called by the game immediately after this block is placed by a {@link
     * net.minecraft.world.entity.LivingEntity}. Triggers the block entity's
     * network joining logic.
     */
    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer,
            ItemStack pStack) {
        BlockEntity be = pLevel.m_7702_(pPos);
        // Any other block entity at this position skips network joining but still reaches the
        // superclass call.
        if (be instanceof LedStripBlockEntity ledBe) {
            ledBe.onPlacedByPlayer();
        }
        // Runs after the entity has picked and registered its network id.
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
    }
}
