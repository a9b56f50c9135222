package com.pelrofen.goveled.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A strip that can light any of the six faces of its cell. The property of a face is the face
 * that was clicked, so the strip lies against the block that was clicked.
 */
public class LedStripBlock extends LedBlock {

    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");
    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty NORTH = BooleanProperty.m_61465_("north");
    public static final BooleanProperty SOUTH = BooleanProperty.m_61465_("south");
    public static final BooleanProperty WEST = BooleanProperty.m_61465_("west");
    public static final BooleanProperty EAST = BooleanProperty.m_61465_("east");

    /**
     * 1/16-thick slabs against the side opposite each face, the same boxes LedStripRenderer
     * draws: UP lies on the floor, DOWN under the ceiling.
     */
    protected static final VoxelShape DOWN_AABB = Block.m_49796_(0.0D, 15.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape UP_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(0.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 16.0D);

    /**
     * Starts with all six faces off, so a fresh placement lights only the clicked face.
     */
    public LedStripBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DOWN, false).m_61124_(UP, false).m_61124_(NORTH, false)
                .m_61124_(SOUTH, false).m_61124_(WEST, false).m_61124_(EAST, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(DOWN, UP, NORTH, SOUTH, WEST, EAST);
    }

    public static BooleanProperty getPropertyForFace(Direction face) {
        switch (face) {
            case DOWN: return DOWN;
            case NORTH: return NORTH;
            case SOUTH: return SOUTH;
            case WEST: return WEST;
            case EAST: return EAST;
            default: return UP;
        }
    }

    private static VoxelShape getShapeForFace(Direction face) {
        switch (face) {
            case DOWN: return DOWN_AABB;
            case NORTH: return NORTH_AABB;
            case SOUTH: return SOUTH_AABB;
            case WEST: return WEST_AABB;
            case EAST: return EAST_AABB;
            default: return UP_AABB;
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.m_83040_();
        for (Direction dir : Direction.values()) {
            if (state.m_61143_(getPropertyForFace(dir))) {
                shape = Shapes.m_83110_(shape, getShapeForFace(dir));
            }
        }
        // A full block keeps the block selectable when no face is set.
        return shape.m_83281_() ? Shapes.m_83144_() : shape;
    }

    /**
     * Answers true only for this block's own item, so another face can be added to a cell that
     * already holds this strip.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return context.m_43722_().m_41720_() == this.m_5456_();
    }

    /**
     * Keeps the faces already lit when the cell holds this block, and lights the clicked face.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState existingState = context.m_43725_().m_8055_(context.m_8083_());
        BlockState state = existingState.m_60713_(this) ? existingState : this.m_49966_();
        return state.m_61124_(getPropertyForFace(context.m_43719_()), true);
    }
}
