/*
 * Carries an LED strip's block-entity data through a piston move. When a moving-block entity is
 * built for an LED strip or LED block, it takes the tag that the structure-resolver mixin stored
 * in PistonNbtStorage under the block's old position and keeps it in its own field. The field is
 * written to and read from the moving entity's save data. When the move ends, the tag is applied
 * to the LED strip block entity at the destination. The resolver must fill the storage before this
 * constructor runs, or the field stays null.
 */
package com.pelrofen.goveled.mixin;

import com.pelrofen.goveled.block.LedBlock;
import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.util.PistonNbtStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PistonMovingBlockEntity.class)
public class MixinPistonMovingBlockEntity {

    /**
     * Holds the tag taken from PistonNbtStorage for this move, or null when the moved block is not
     * an LED block or nothing was stored for its old position.
     */
    @Unique
    private CompoundTag goveled_movedNbt;

    @Inject(method = "<init>(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/core/Direction;ZZ)V", at = @At("RETURN"))
    private void onInit(BlockPos pos, BlockState blockState, BlockState movedState, Direction direction, boolean extending, boolean isSourcePiston, CallbackInfo ci) {
        if (movedState.m_60734_() instanceof LedStripBlock || movedState.m_60734_() instanceof LedBlock) {
            // The pos in this constructor is the new block position, one step along the move: with
            // the piston facing when extending, back toward the piston when retracting
            BlockPos oldPos = pos.m_121945_(extending ? direction.m_122424_() : direction);
            if (PistonNbtStorage.PUSHED_NBT.get().containsKey(oldPos)) {
                // Removing the entry, rather than only reading it, means a later move starting
                // from the same position cannot pick up this tag again.
                this.goveled_movedNbt = PistonNbtStorage.PUSHED_NBT.get().remove(oldPos);
            }
        }
    }

    @Inject(method = "finalTick", at = @At("TAIL"))
    private void onFinalTick(CallbackInfo ci) {
        PistonMovingBlockEntity piston = (PistonMovingBlockEntity) (Object) this;
        // Nothing is applied without a stored tag or a level, or when the level's f_46443_ flag is
        // set.
        if (this.goveled_movedNbt != null && piston.m_58904_() != null && !piston.m_58904_().f_46443_) {
            BlockPos pos = piston.m_58899_();
            BlockEntity be = piston.m_58904_().m_7702_(pos);
            // Only a strip block entity receives the tag; a plain LED block leaves it unused.
            if (be instanceof LedStripBlockEntity) {
                // The coordinates in the tag still name the position before the move, so they are
                // replaced with the destination before the tag is applied.
                this.goveled_movedNbt.m_128405_("x", pos.m_123341_());
                this.goveled_movedNbt.m_128405_("y", pos.m_123342_());
                this.goveled_movedNbt.m_128405_("z", pos.m_123343_());
                be.m_142466_(this.goveled_movedNbt);
                be.m_6596_();
            }
        }
    }

    // A move that completes normally places the block in the host's static tick, not finalTick
    @Inject(method = "tick", at = @At("TAIL"))
    private static void onTick(Level level, BlockPos pos, BlockState state, PistonMovingBlockEntity piston, CallbackInfo ci) {
        ((MixinPistonMovingBlockEntity) (Object) piston).onFinalTick(ci);
    }

    /**
     * Saving the pending tag under its own key keeps it across a save and reload that happens
     * while the block is still moving.
     */
    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void onSaveAdditional(CompoundTag tag, CallbackInfo ci) {
        if (this.goveled_movedNbt != null) {
            tag.m_128365_("GoveLedMovedNbt", this.goveled_movedNbt);
        }
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void onLoad(CompoundTag tag, CallbackInfo ci) {
        // A tag without the key leaves the field as it was, so moves saved without LED data load
        // with no tag.
        if (tag.m_128441_("GoveLedMovedNbt")) {
            this.goveled_movedNbt = tag.m_128469_("GoveLedMovedNbt");
        }
    }
}
