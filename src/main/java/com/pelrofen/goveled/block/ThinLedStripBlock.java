/*
 * Builds a shape for the thin strip variant out of small one-unit cubes, one for each set face
 * flag, each centred on the side of the block opposite its direction. getThinShapeForFace maps a
 * direction to its cube, and m_5940_ combines the cubes for each direction whose flag is set,
 * found through the inherited getPropertyForFace.
 */
package com.pelrofen.goveled.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ThinLedStripBlock extends LedStripBlock {
    /**
     * Cubes use a 0 to 16 grid and span 7.5 to 8.5 on two axes; on the third axis they span 0 to 1
     * or 15 to 16, so UP_AABB sits at the bottom centre.
     */
    protected static final VoxelShape UP_AABB = Block.m_49796_(7.5D, 0.0D, 7.5D, 8.5D, 1.0D, 8.5D);
    protected static final VoxelShape DOWN_AABB = Block.m_49796_(7.5D, 15.0D, 7.5D, 8.5D, 16.0D, 8.5D);
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(7.5D, 7.5D, 15.0D, 8.5D, 8.5D, 16.0D);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(7.5D, 7.5D, 0.0D, 8.5D, 8.5D, 1.0D);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(15.0D, 7.5D, 7.5D, 16.0D, 8.5D, 8.5D);
    protected static final VoxelShape EAST_AABB = Block.m_49796_(0.0D, 7.5D, 7.5D, 1.0D, 8.5D, 8.5D);

    public ThinLedStripBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static VoxelShape getThinShapeForFace(Direction face) {
        switch (face) {
            case DOWN: return DOWN_AABB;
            case NORTH: return NORTH_AABB;
            case SOUTH: return SOUTH_AABB;
            case WEST: return WEST_AABB;
            case EAST: return EAST_AABB;
            // UP, and any direction not listed above, falls to this branch and gets the
            // bottom-centre cube.
            default: return UP_AABB;
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.m_83040_();
        // Visits all six directions, so with UP and EAST set the result is the bottom-centre cube
        // plus the cube at the centre of the west side.
        for (Direction dir : Direction.values()) {
            if (state.m_61143_(getPropertyForFace(dir))) {
                shape = Shapes.m_83110_(shape, getThinShapeForFace(dir));
            }
        }
        
        // Fall back to a full block when no face is set
        if (shape.m_83281_()) {
            return Shapes.m_83144_();
        }
        return shape;
    }
}
