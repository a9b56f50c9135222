/*
 * Runs after a piston resolves a push. If the push can go ahead, it copies the save data of each
 * LED strip block entity among the positions to move into PistonNbtStorage, keyed by the position
 * before the move. The moving-block mixin later takes that data out under the same key.
 */
package com.pelrofen.goveled.mixin;

import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.util.PistonNbtStorage;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.piston.PistonStructureResolver;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PistonStructureResolver.class)
public abstract class MixinPistonStructureResolver {

    @Shadow @Final private Level f_60409_;
    /**
     * The list of positions this resolver walks as the blocks to move.
     */
    @Shadow @Final private List<BlockPos> f_60414_;

    @Inject(method = "resolve", at = @At("RETURN"))
    private void onResolve(CallbackInfoReturnable<Boolean> cir) {
        // A push that resolves to false stores nothing, so stale entries are not left for a move
        // that never happens.
        if (cir.getReturnValue()) {
            for (BlockPos pos : this.f_60414_) {
                BlockEntity be = this.f_60409_.m_7702_(pos);
                if (be instanceof LedStripBlockEntity) {
                    // Putting the same position again replaces the earlier snapshot.
                    PistonNbtStorage.PUSHED_NBT.get().put(pos, be.m_187480_());
                }
            }
        }
    }
}
