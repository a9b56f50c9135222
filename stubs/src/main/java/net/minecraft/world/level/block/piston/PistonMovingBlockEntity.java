// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block.piston;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Only the target of the mod's piston mixin: this host has no pistons. */
public class PistonMovingBlockEntity extends BlockEntity {

    public PistonMovingBlockEntity(BlockPos pos, BlockState blockState, BlockState movedState, Direction direction,
            boolean extending, boolean isSourcePiston) {
        super(null, pos, blockState);
    }
}
