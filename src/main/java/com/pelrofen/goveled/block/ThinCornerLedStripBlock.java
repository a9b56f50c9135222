/*
 * Models an LED strip block whose state holds twelve independent flags, one for each block edge,
 * each paired with a box one unit thick along that edge. The constructor starts with every flag
 * false, and m_7926_ registers the same twelve, so both must list the same properties. m_5573_
 * picks one edge from the clicked face and the hit point and sets its flag. If this block is
 * already at the position, that block's flags are kept, so repeated placements build up several
 * edges. m_5940_ then combines the boxes of the set flags into one shape.
 */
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

public class ThinCornerLedStripBlock extends LedBlock {
    
    /**
     * Each flag names an edge by the two faces that meet there; for example, DOWN_NORTH is where
     * the bottom and north faces meet, and NORTH_WEST is the vertical edge between the north and
     * west faces.
     */
    public static final BooleanProperty DOWN_NORTH = BooleanProperty.m_61465_("down_north");
    public static final BooleanProperty DOWN_SOUTH = BooleanProperty.m_61465_("down_south");
    public static final BooleanProperty DOWN_WEST = BooleanProperty.m_61465_("down_west");
    public static final BooleanProperty DOWN_EAST = BooleanProperty.m_61465_("down_east");
    public static final BooleanProperty UP_NORTH = BooleanProperty.m_61465_("up_north");
    public static final BooleanProperty UP_SOUTH = BooleanProperty.m_61465_("up_south");
    public static final BooleanProperty UP_WEST = BooleanProperty.m_61465_("up_west");
    public static final BooleanProperty UP_EAST = BooleanProperty.m_61465_("up_east");
    public static final BooleanProperty NORTH_WEST = BooleanProperty.m_61465_("north_west");
    public static final BooleanProperty NORTH_EAST = BooleanProperty.m_61465_("north_east");
    public static final BooleanProperty SOUTH_WEST = BooleanProperty.m_61465_("south_west");
    public static final BooleanProperty SOUTH_EAST = BooleanProperty.m_61465_("south_east");

    /**
     * Boxes use a 0 to 16 grid on each axis and span the full 16 along their edge and 1 across it;
     * for example, DOWN_NORTH_AABB runs x 0 to 16 at y 0 to 1 and z 0 to 1.
     */
    protected static final VoxelShape DOWN_NORTH_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 1.0D);
    protected static final VoxelShape DOWN_SOUTH_AABB = Block.m_49796_(0.0D, 0.0D, 15.0D, 16.0D, 1.0D, 16.0D);
    protected static final VoxelShape DOWN_WEST_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 16.0D);
    protected static final VoxelShape DOWN_EAST_AABB = Block.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
    
    protected static final VoxelShape UP_NORTH_AABB = Block.m_49796_(0.0D, 15.0D, 0.0D, 16.0D, 16.0D, 1.0D);
    protected static final VoxelShape UP_SOUTH_AABB = Block.m_49796_(0.0D, 15.0D, 15.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape UP_WEST_AABB = Block.m_49796_(0.0D, 15.0D, 0.0D, 1.0D, 16.0D, 16.0D);
    protected static final VoxelShape UP_EAST_AABB = Block.m_49796_(15.0D, 15.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    
    /**
     * The four vertical edges span y 0 to 16 and each takes one corner column; for example,
     * SOUTH_EAST_AABB covers x 15 to 16 and z 15 to 16.
     */
    protected static final VoxelShape NORTH_WEST_AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 1.0D);
    protected static final VoxelShape NORTH_EAST_AABB = Block.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D);
    protected static final VoxelShape SOUTH_WEST_AABB = Block.m_49796_(0.0D, 0.0D, 15.0D, 1.0D, 16.0D, 16.0D);
    protected static final VoxelShape SOUTH_EAST_AABB = Block.m_49796_(15.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D);

    public ThinCornerLedStripBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every flag starts false, so a fresh state has no edge, and m_5940_ gives it a shape only
        // through its fallback.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DOWN_NORTH, false).m_61124_(DOWN_SOUTH, false).m_61124_(DOWN_WEST, false).m_61124_(DOWN_EAST, false).m_61124_(UP_NORTH, false).m_61124_(UP_SOUTH, false).m_61124_(UP_WEST, false).m_61124_(UP_EAST, false).m_61124_(NORTH_WEST, false).m_61124_(NORTH_EAST, false).m_61124_(SOUTH_WEST, false).m_61124_(SOUTH_EAST, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set in the constructor's default state must be registered here as well,
        // and both lists hold the same twelve flags.
        builder.m_61104_(DOWN_NORTH, DOWN_SOUTH, DOWN_WEST, DOWN_EAST, UP_NORTH, UP_SOUTH, UP_WEST, UP_EAST, NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Starts empty and adds the box of each set flag; with DOWN_NORTH and NORTH_WEST set, the
        // result is an L made of the bottom-north edge and the north-west column.
        VoxelShape baseShape = Shapes.m_83040_();
        if (state.m_61143_(DOWN_NORTH)) {
            baseShape = Shapes.m_83110_(baseShape, DOWN_NORTH_AABB);
        }
        if (state.m_61143_(DOWN_SOUTH)) {
            baseShape = Shapes.m_83110_(baseShape, DOWN_SOUTH_AABB);
        }
        if (state.m_61143_(DOWN_WEST)) {
            baseShape = Shapes.m_83110_(baseShape, DOWN_WEST_AABB);
        }
        if (state.m_61143_(DOWN_EAST)) {
            baseShape = Shapes.m_83110_(baseShape, DOWN_EAST_AABB);
        }
        if (state.m_61143_(UP_NORTH)) {
            baseShape = Shapes.m_83110_(baseShape, UP_NORTH_AABB);
        }
        if (state.m_61143_(UP_SOUTH)) {
            baseShape = Shapes.m_83110_(baseShape, UP_SOUTH_AABB);
        }
        if (state.m_61143_(UP_WEST)) {
            baseShape = Shapes.m_83110_(baseShape, UP_WEST_AABB);
        }
        if (state.m_61143_(UP_EAST)) {
            baseShape = Shapes.m_83110_(baseShape, UP_EAST_AABB);
        }
        if (state.m_61143_(NORTH_WEST)) {
            baseShape = Shapes.m_83110_(baseShape, NORTH_WEST_AABB);
        }
        if (state.m_61143_(NORTH_EAST)) {
            baseShape = Shapes.m_83110_(baseShape, NORTH_EAST_AABB);
        }
        if (state.m_61143_(SOUTH_WEST)) {
            baseShape = Shapes.m_83110_(baseShape, SOUTH_WEST_AABB);
        }
        if (state.m_61143_(SOUTH_EAST)) {
            baseShape = Shapes.m_83110_(baseShape, SOUTH_EAST_AABB);
        }
        
        // Keep a selectable outline even when no edge is set
        if (baseShape.m_83281_()) {
            // Because this returns DOWN_NORTH_AABB, the default state, with all twelve flags
            // false, gets the bottom-north edge shape.
            return DOWN_NORTH_AABB; 
        }
        
        return baseShape;
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // Compares the item in the context with this block's own item; any other item gives false.
        return context.m_43722_().m_41720_() == this.m_5456_();
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Reads the block already at the placement position; if it is this block, its flags are
        // kept and one more is added, otherwise the default state with all flags false is used.
        BlockState existingState = context.m_43725_().m_8055_(context.m_8083_());
        BlockState state;
        
        if (existingState.m_60713_(this)) {
            state = existingState;
        } else {
            state = this.m_49966_();
        }

        Direction face = context.m_43719_();
        
        // Hit coordinates are taken relative to the position's corner, and the two lying along the
        // clicked face decide which of its four edges is nearest.
        double hitX = context.m_43720_().f_82479_ - context.m_8083_().m_123341_();
        double hitY = context.m_43720_().f_82480_ - context.m_8083_().m_123342_();
        double hitZ = context.m_43720_().f_82481_ - context.m_8083_().m_123343_();

        // Enable the edge of the clicked face that lies closest to the hit point
        if (face == Direction.UP) {
            // Each test asks whether one edge distance is strictly smaller than the other three:
            // hitZ to north, 1 - hitZ to south, hitX to west, 1 - hitX to east. For example, a hit
            // at x 0.5, z 0.1 compares 0.1 against 0.5, 0.5 and 0.9, so DOWN_NORTH is set.
            if (hitZ < hitX && hitZ < 1.0 - hitX && hitZ < 1.0 - hitZ) {
                return state.m_61124_(DOWN_NORTH, true);
            }
            if (1.0 - hitZ < hitX && 1.0 - hitZ < 1.0 - hitX && 1.0 - hitZ < hitZ) {
                return state.m_61124_(DOWN_SOUTH, true);
            }
            if (hitX < hitZ && hitX < 1.0 - hitZ && hitX < 1.0 - hitX) {
                return state.m_61124_(DOWN_WEST, true);
            }
            // Reached when none of the first three tests wins strictly, ties included; a hit at
            // the exact centre, 0.5 and 0.5, fails every test and sets DOWN_EAST.
            return state.m_61124_(DOWN_EAST, true);
        } else if (face == Direction.DOWN) {
             // Uses the same nearest-edge tests as the UP branch, mapped onto the four UP_ flags
             // instead of the DOWN_ flags.
             if (hitZ < hitX && hitZ < 1.0 - hitX && hitZ < 1.0 - hitZ) return state.m_61124_(UP_NORTH, true);
             if (1.0 - hitZ < hitX && 1.0 - hitZ < 1.0 - hitX && 1.0 - hitZ < hitZ) return state.m_61124_(UP_SOUTH, true);
             if (hitX < hitZ && hitX < 1.0 - hitZ && hitX < 1.0 - hitX) return state.m_61124_(UP_WEST, true);
             return state.m_61124_(UP_EAST, true);

        } else if (face == Direction.NORTH) {
             // On the vertical faces, hitY takes the place of hitZ: a low hitY picks a DOWN_ edge,
             // a high hitY an UP_ edge, and hitX chooses between the two vertical SOUTH_ edges.
             // For example, hitX 0.1 with hitY 0.5 fails the first two tests and sets SOUTH_WEST.
             if (hitY < hitX && hitY < 1.0 - hitX && hitY < 1.0 - hitY) return state.m_61124_(DOWN_SOUTH, true);
             if (1.0 - hitY < hitX && 1.0 - hitY < 1.0 - hitX && 1.0 - hitY < hitY) return state.m_61124_(UP_SOUTH, true);
             if (hitX < hitY && hitX < 1.0 - hitY && hitX < 1.0 - hitX) return state.m_61124_(SOUTH_WEST, true);
             return state.m_61124_(SOUTH_EAST, true);
             
        } else if (face == Direction.SOUTH) {
             // Mirrors the NORTH branch, but the flags set are the NORTH-side edges: DOWN_NORTH,
             // UP_NORTH, NORTH_WEST or NORTH_EAST.
             if (hitY < hitX && hitY < 1.0 - hitX && hitY < 1.0 - hitY) return state.m_61124_(DOWN_NORTH, true);
             if (1.0 - hitY < hitX && 1.0 - hitY < 1.0 - hitX && 1.0 - hitY < hitY) return state.m_61124_(UP_NORTH, true);
             if (hitX < hitY && hitX < 1.0 - hitY && hitX < 1.0 - hitX) return state.m_61124_(NORTH_WEST, true);
             return state.m_61124_(NORTH_EAST, true);

        } else if (face == Direction.WEST) {
             // Here hitZ takes the place of hitX and the flags set are the EAST-side ones; a low
             // hitZ gives NORTH_EAST, and the fallback gives SOUTH_EAST.
             if (hitY < hitZ && hitY < 1.0 - hitZ && hitY < 1.0 - hitY) return state.m_61124_(DOWN_EAST, true);
             if (1.0 - hitY < hitZ && 1.0 - hitY < 1.0 - hitZ && 1.0 - hitY < hitY) return state.m_61124_(UP_EAST, true);
             if (hitZ < hitY && hitZ < 1.0 - hitY && hitZ < 1.0 - hitZ) return state.m_61124_(NORTH_EAST, true);
             return state.m_61124_(SOUTH_EAST, true);

        } else if (face == Direction.EAST) {
             // Mirrors the WEST branch with the WEST-side flags, so a low hitY gives DOWN_WEST and
             // the fallback gives SOUTH_WEST.
             if (hitY < hitZ && hitY < 1.0 - hitZ && hitY < 1.0 - hitY) return state.m_61124_(DOWN_WEST, true);
             if (1.0 - hitY < hitZ && 1.0 - hitY < 1.0 - hitZ && 1.0 - hitY < hitY) return state.m_61124_(UP_WEST, true);
             if (hitZ < hitY && hitZ < 1.0 - hitY && hitZ < 1.0 - hitZ) return state.m_61124_(NORTH_WEST, true);
             return state.m_61124_(SOUTH_WEST, true);
        }
        
        // Reached only if the face matches none of the six branches, and the state is then
        // returned with no new flag.
        return state;
    }
}
