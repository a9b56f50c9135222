/*
 * Draws LED blocks as coloured boxes each frame: the block entity's current colour is split into
 * red, green and blue, and the block type picks one of several geometry builders. Ordinary strips
 * draw a 1/16-thick slab against each face set in the block state. Thin strips draw a narrow bar
 * with branches toward connected strips, thin corner strips draw bars along cube edges, bulbs draw
 * a small post, and anything else draws a full cube. Every builder emits six four-vertex quads per
 * box through addVertex, sharing one vertex consumer, matrix, colour, light and overlay chosen
 * once in the render method. Thin-strip branches depend on checkStripConnection, which reads
 * neighbouring block entities and states and compares network ids.
 */
package com.pelrofen.goveled.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.pelrofen.goveled.block.LedBulbBlock;
import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.block.ThinCornerLedStripBlock;
import com.pelrofen.goveled.block.ThinLedStripBlock;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Dynamic block renderer for LED strips and lamps.
 * Thin strips draw a core box plus branches toward connected strips of the same network.
 */
public class LedStripRenderer implements BlockEntityRenderer<LedStripBlockEntity> {

    public LedStripRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Per-frame entry point. It returns with nothing drawn when be.m_58904_() is null, because the
     * time value for the colour is read from it. Otherwise it resolves colour and light once and
     * hands them to the geometry builder chosen by the block type.
     */
    @Override
    public void m_6922_(LedStripBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        if (be.m_58904_() == null) return;
        
        long gameTime = be.m_58904_().m_46467_();
        int currentColor = be.getCurrentColor(gameTime, partialTick);

        // Unpacks a 0xRRGGBB int: for 0xFF8000 this gives r=255, g=128 and b=0. Any top byte is
        // discarded, and alpha is fixed at an opaque 255 below.
        int r = (currentColor >> 16) & 0xFF;
        int g = (currentColor >> 8) & 0xFF;
        int b = (currentColor) & 0xFF;
        int a = 255;

        // Only pure black counts as off; a dim colour such as 0x010000 still takes the full-bright
        // light value.
        boolean isOff = (r == 0 && g == 0 && b == 0);
        // If the strip is off, respect the ambient world lighting (packedLight). 
        // If it's on, glow at full brightness.
        int renderLight = isOff ? packedLight : 0xF000F0;

        // Every face samples this one white texture, so the per-vertex colour is the only colour
        // that varies between blocks.
        ResourceLocation textureLocation = new ResourceLocation("goveled", "textures/block/white.png");
        VertexConsumer builder = bufferSource.m_6299_(RenderType.m_110473_(textureLocation));
        Matrix4f matrix = poseStack.m_85850_().m_85861_();

        // The instanceof tests run from corner, to thin, to full strip, to bulb. If any of these
        // classes extends another, reordering the tests would send the subclass to the wrong
        // builder.
        if (be.m_58900_().m_60734_() instanceof ThinCornerLedStripBlock) {
            renderThinCorner(be.m_58900_(), matrix, builder, r, g, b, a, renderLight, packedOverlay);
        } else if (be.m_58900_().m_60734_() instanceof ThinLedStripBlock) {
            BlockState state = be.m_58900_();
            // One thin bar is drawn for each face whose property exists and is set. A block with
            // strips on three faces draws three bars, each with its own branches.
            for (Direction dir : Direction.values()) {
                if (state.m_61138_(LedStripBlock.getPropertyForFace(dir)) && state.m_61143_(LedStripBlock.getPropertyForFace(dir))) {
                    renderThinBox(be, matrix, builder, dir, r, g, b, a, renderLight, packedOverlay);
                }
            }
        } else if (be.m_58900_().m_60734_() instanceof LedStripBlock) {
            BlockState state = be.m_58900_();
            // Each set face draws a slab spanning the whole face, 1/16 thick, with no connection
            // checks.
            for (Direction dir : Direction.values()) {
                if (state.m_61138_(LedStripBlock.getPropertyForFace(dir)) && state.m_61143_(LedStripBlock.getPropertyForFace(dir))) {
                    renderBox(matrix, builder, dir, r, g, b, a, renderLight, packedOverlay, false);
                }
            }
        } else if (be.m_58900_().m_60734_() instanceof LedBulbBlock) {
            renderBulb(matrix, builder, r, g, b, a, renderLight, packedOverlay);
        } else {
            // Any other block type renders as a full cube; the facing argument has no effect when
            // isFullBlock is true.
            renderBox(matrix, builder, Direction.UP, r, g, b, a, renderLight, packedOverlay, true);
        }
    }

    /**
     * Draws up to twelve bars of 1/16 square section along the cube's edges: four on the bottom,
     * four on the top and four vertical. Nothing is drawn unless the state has DOWN_NORTH. When it
     * does, the other eleven edge properties are read without a presence check.
     */
    private void renderThinCorner(BlockState state, Matrix4f matrix, VertexConsumer builder, int r, int g, int b, int a, int light, int overlay) {
        // w is the bar thickness. Each bar runs the full block length on one axis and occupies
        // either 0..w or 1-w..1 on the other two.
        float w = 1/16f;
        if (state.m_61138_(ThinCornerLedStripBlock.DOWN_NORTH)) {
            // Arguments are given as y range, then x range, then z range. DOWN_NORTH gives y
            // 0..1/16, x 0..1 and z 0..1/16, the bottom edge on the low-z side.
            if (state.m_61143_(ThinCornerLedStripBlock.DOWN_NORTH)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, w, 0.0f, 1.0f, 0.0f, w);
            if (state.m_61143_(ThinCornerLedStripBlock.DOWN_SOUTH)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, w, 0.0f, 1.0f, 1.0f-w, 1.0f);
            if (state.m_61143_(ThinCornerLedStripBlock.DOWN_WEST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, w, 0.0f, w, 0.0f, 1.0f);
            if (state.m_61143_(ThinCornerLedStripBlock.DOWN_EAST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, w, 1.0f-w, 1.0f, 0.0f, 1.0f);
            
            // The top edges reuse the bottom edges' x and z ranges, with y moved to 15/16..1.
            if (state.m_61143_(ThinCornerLedStripBlock.UP_NORTH)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 1.0f-w, 1.0f, 0.0f, 1.0f, 0.0f, w);
            if (state.m_61143_(ThinCornerLedStripBlock.UP_SOUTH)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 1.0f-w, 1.0f, 0.0f, 1.0f, 1.0f-w, 1.0f);
            if (state.m_61143_(ThinCornerLedStripBlock.UP_WEST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 1.0f-w, 1.0f, 0.0f, w, 0.0f, 1.0f);
            if (state.m_61143_(ThinCornerLedStripBlock.UP_EAST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 1.0f-w, 1.0f, 1.0f-w, 1.0f, 0.0f, 1.0f);

            // Vertical edges span y 0..1. NORTH_WEST sits at x 0..w and z 0..w, the column at the
            // low-x, low-z corner.
            if (state.m_61143_(ThinCornerLedStripBlock.NORTH_WEST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, 1.0f, 0.0f, w, 0.0f, w);
            if (state.m_61143_(ThinCornerLedStripBlock.NORTH_EAST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, 1.0f, 1.0f-w, 1.0f, 0.0f, w);
            if (state.m_61143_(ThinCornerLedStripBlock.SOUTH_WEST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, 1.0f, 0.0f, w, 1.0f-w, 1.0f);
            if (state.m_61143_(ThinCornerLedStripBlock.SOUTH_EAST)) drawCornerEdge(matrix, builder, r, g, b, a, light, overlay, 0.0f, 1.0f, 1.0f-w, 1.0f, 1.0f-w, 1.0f);
        }
    }

    /**
     * Emits one axis-aligned box as six quads in the order top, bottom, low z, high z, low x and
     * high x, each quad carrying its face normal. The parameters put the y range before x and z,
     * unlike the position order of addVertex.
     */
    private void drawCornerEdge(Matrix4f matrix, VertexConsumer builder, int r, int g, int b, int a, int light, int overlay, float y1, float y2, float x1, float x2, float z1, float z2) {
        // Quads
        addVertex(matrix, builder, x1, y2, z1, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, x1, y2, z2, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, x2, y2, z2, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, x2, y2, z1, r, g, b, a, light, overlay, 0, 1, 0);

        addVertex(matrix, builder, x1, y1, z2, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, x1, y1, z1, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, x2, y1, z1, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, x2, y1, z2, r, g, b, a, light, overlay, 0, -1, 0);

        addVertex(matrix, builder, x1, y2, z1, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, x2, y2, z1, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, x2, y1, z1, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, x1, y1, z1, r, g, b, a, light, overlay, 0, 0, -1);

        addVertex(matrix, builder, x1, y2, z2, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, x1, y1, z2, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, x2, y1, z2, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, x2, y2, z2, r, g, b, a, light, overlay, 0, 0, 1);

        addVertex(matrix, builder, x1, y2, z2, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, x1, y2, z1, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, x1, y1, z1, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, x1, y1, z2, r, g, b, a, light, overlay, -1, 0, 0);

        addVertex(matrix, builder, x2, y2, z1, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, x2, y2, z2, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, x2, y1, z2, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, x2, y1, z1, r, g, b, a, light, overlay, 1, 0, 0);
    }

    /**
     * Draws a single post, 6/16 wide and centred on x and z (5/16 to 11/16), standing from the
     * cell floor to half height. It ignores the block state entirely.
     */
    private void renderBulb(Matrix4f matrix, VertexConsumer builder, int r, int g, int b, int a, int light, int overlay) {
        float min = 0.3125f; 
        float max = 0.6875f; 
        float minY = 0.0f; 
        float maxY = 0.5f;

        // Uses the same six-quad order and normals as the other box builders.
        addVertex(matrix, builder, min, maxY, min, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, min, maxY, max, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, max, maxY, max, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, max, maxY, min, r, g, b, a, light, overlay, 0, 1, 0);

        addVertex(matrix, builder, min, minY, max, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, min, minY, min, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, max, minY, min, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, max, minY, max, r, g, b, a, light, overlay, 0, -1, 0);

        addVertex(matrix, builder, min, maxY, min, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, max, maxY, min, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, max, minY, min, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, min, minY, min, r, g, b, a, light, overlay, 0, 0, -1);

        addVertex(matrix, builder, min, maxY, max, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, min, minY, max, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, max, minY, max, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, max, maxY, max, r, g, b, a, light, overlay, 0, 0, 1);

        addVertex(matrix, builder, min, maxY, max, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, min, maxY, min, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, min, minY, min, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, min, minY, max, r, g, b, a, light, overlay, -1, 0, 0);

        addVertex(matrix, builder, max, maxY, min, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, max, maxY, max, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, max, minY, max, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, max, minY, min, r, g, b, a, light, overlay, 1, 0, 0);
    }

    /**
     * Decides whether a strip on face should extend a branch toward dir. There are three cases:
     * another strip of this block lying against its dir side (inner corner), a strip on the same
     * face next door, or a strip wrapping round the outer edge. The last two need a matching
     * network id.
     */
    private boolean checkStripConnection(Level level, BlockPos pos, BlockState state, Direction face, Direction dir, UUID netId) {
        // Flush perpendicular: a strip lies against the side opposite its face, so the one on the
        // dir side has the opposite face
        if (state.m_61138_(LedStripBlock.getPropertyForFace(dir.m_122424_()))) {
            if (state.m_61143_(LedStripBlock.getPropertyForFace(dir.m_122424_()))) {
                return true;
            }
        }
        
        // Flat continuation on the adjacent block
        BlockPos flatPos = pos.m_121945_(dir);
        // flatPos is the neighbour along dir. It counts only when its block entity is an LED strip
        // in the same network and its state has a strip on the same face. Strips of another
        // network sitting next door therefore stay unconnected.
        BlockEntity flatBe = level.m_7702_(flatPos);
        if (flatBe instanceof LedStripBlockEntity flatLed) {
            // netId must be non-null here; renderThinBox calls this method only after checking it.
            if (netId.equals(flatLed.networkId)) {
                BlockState othState = level.m_8055_(flatPos);
                if (othState.m_61138_(LedStripBlock.getPropertyForFace(face))) {
                    if (othState.m_61143_(LedStripBlock.getPropertyForFace(face))) {
                        return true;
                    }
                }
            }
        }
        
        // Wrapping over the edge to the diagonal block when the adjacent space is not solid
        BlockPos emptySpace = pos.m_121945_(dir);
        // emptySpace is the same cell as flatPos, so the wrap case is tried only when the test on
        // that cell's block fails.
        if (!level.m_8055_(emptySpace).m_60767_().m_76333_()) { 
            // outerPos steps one cell against the face, then one along dir. Example: face UP and
            // dir NORTH give the cell below and north of pos. That cell must carry a strip whose
            // face is NORTH, which the box builders place on its high-z side, against the block
            // under pos.
            BlockPos outerPos = pos.m_121945_(face.m_122424_()).m_121945_(dir);
            BlockEntity outerBe = level.m_7702_(outerPos);
            if (outerBe instanceof LedStripBlockEntity outerLed) {
                if (netId.equals(outerLed.networkId)) {
                    BlockState othState = level.m_8055_(outerPos);
                    if (othState.m_61138_(LedStripBlock.getPropertyForFace(dir))) {
                        if (othState.m_61143_(LedStripBlock.getPropertyForFace(dir))) {
                            return true;
                        }
                    }
                }
            }
        }
        // None of the three cases matched, so no branch is drawn toward dir.
        return false;
    }

    /**
     * Draws one thin strip: a central bar on the facing side plus one branch for each connected
     * direction. Only the four directions across the strip's plane are tested, and the two along
     * facing's own axis stay false.
     */
    private void renderThinBox(LedStripBlockEntity be, Matrix4f matrix, VertexConsumer builder, Direction facing, int r, int g, int b, int a, int light, int overlay) {
        BlockPos pos = be.m_58899_();
        Level level = be.m_58904_();
        UUID netId = be.networkId;
        BlockState state = be.m_58900_();

        boolean connN = false;
        boolean connS = false;
        boolean connW = false;
        boolean connE = false;
        boolean connU = false;
        boolean connD = false;

        // Without a level or a network id, no neighbour is checked and only the core bar is drawn.
        if (level != null && netId != null) {
            // Check perpendicular extensions for frame
            if (facing != Direction.NORTH && facing != Direction.SOUTH) {
                connN = checkStripConnection(level, pos, state, facing, Direction.NORTH, netId);
                connS = checkStripConnection(level, pos, state, facing, Direction.SOUTH, netId);
            }
            if (facing != Direction.WEST && facing != Direction.EAST) {
                connW = checkStripConnection(level, pos, state, facing, Direction.WEST, netId);
                connE = checkStripConnection(level, pos, state, facing, Direction.EAST, netId);
            }
            if (facing != Direction.UP && facing != Direction.DOWN) {
                connU = checkStripConnection(level, pos, state, facing, Direction.UP, netId);
                connD = checkStripConnection(level, pos, state, facing, Direction.DOWN, netId);
            }
        }

        // Core box
        drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, false, false, false, false, false, false);
        
        // Branches
        if (connN) drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, true, false, false, false, false, false);
        // Each branch is a separate box with exactly one flag set, so drawBranch never combines
        // directions. The core and each branch meet at the core's edge, at 0.46875 or 0.53125.
        if (connS) drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, false, true, false, false, false, false);
        if (connW) drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, false, false, true, false, false, false);
        if (connE) drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, false, false, false, true, false, false);
        if (connU) drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, false, false, false, false, true, false);
        if (connD) drawBranch(matrix, builder, facing, r, g, b, a, light, overlay, false, false, false, false, false, true);
    }

    /**
     * Builds one box 1/16 thick on facing's axis, at the same depth renderBox uses. With no flags
     * it is the core, 1/16 wide (0.46875..0.53125) on the other two axes. A flag replaces one axis
     * range with the segment from that core edge to the block edge. Flags on facing's own axis are
     * ignored, and when two flags of one axis are set, the later assignment wins.
     */
    private void drawBranch(Matrix4f matrix, VertexConsumer builder, Direction facing, int r, int g, int b, int a, int light, int overlay, boolean n, boolean s, boolean w, boolean e, boolean u, boolean d) {
        float min = 0.46875f;
        float max = 0.53125f;
        
        float minX = min, minY = min, minZ = min;
        float maxX = max, maxY = max, maxZ = max;

        switch (facing) {
            // Example, facing DOWN with e set: y 0.9375..1, z 0.46875..0.53125 and x 0.53125..1.
            // This is a bar from the core's east edge to the cell's east side, against the top of
            // the cell.
            case DOWN: minY = 0.9375f; maxY = 1.0f; if (n) {minZ=0f; maxZ=min;} if (s) {minZ=max; maxZ=1f;} if (w) {minX=0f; maxX=min;} if (e) {minX=max; maxX=1f;} break;
            case UP: minY = 0.0f; maxY = 0.0625f; if (n) {minZ=0f; maxZ=min;} if (s) {minZ=max; maxZ=1f;} if (w) {minX=0f; maxX=min;} if (e) {minX=max; maxX=1f;} break;
            // Side facings use u and d on the y axis in place of n and s. For NORTH the bar sits
            // at z 0.9375..1, the high-z side of the cell.
            case NORTH: minZ = 0.9375f; maxZ = 1.0f; if (u) {minY=max; maxY=1f;} if (d) {minY=0f; maxY=min;} if (w) {minX=0f; maxX=min;} if (e) {minX=max; maxX=1f;} break;
            case SOUTH: minZ = 0.0f; maxZ = 0.0625f; if (u) {minY=max; maxY=1f;} if (d) {minY=0f; maxY=min;} if (w) {minX=0f; maxX=min;} if (e) {minX=max; maxX=1f;} break;
            case WEST: minX = 0.9375f; maxX = 1.0f; if (u) {minY=max; maxY=1f;} if (d) {minY=0f; maxY=min;} if (n) {minZ=0f; maxZ=min;} if (s) {minZ=max; maxZ=1f;} break;
            case EAST: minX = 0.0f; maxX = 0.0625f; if (u) {minY=max; maxY=1f;} if (d) {minY=0f; maxY=min;} if (n) {minZ=0f; maxZ=min;} if (s) {minZ=max; maxZ=1f;} break;
        }

        // The winding and face order match renderBox and drawCornerEdge: top, bottom, low z, high
        // z, low x and high x.
        addVertex(matrix, builder, minX, maxY, minZ, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, minX, maxY, maxZ, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, maxX, maxY, maxZ, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, maxX, maxY, minZ, r, g, b, a, light, overlay, 0, 1, 0);

        addVertex(matrix, builder, minX, minY, maxZ, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, minX, minY, minZ, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, maxX, minY, minZ, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, maxX, minY, maxZ, r, g, b, a, light, overlay, 0, -1, 0);

        addVertex(matrix, builder, minX, maxY, minZ, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, maxX, maxY, minZ, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, maxX, minY, minZ, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, minX, minY, minZ, r, g, b, a, light, overlay, 0, 0, -1);

        addVertex(matrix, builder, minX, maxY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, minX, minY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, maxX, minY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, maxX, maxY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);

        addVertex(matrix, builder, minX, maxY, maxZ, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, minX, maxY, minZ, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, minX, minY, minZ, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, minX, minY, maxZ, r, g, b, a, light, overlay, -1, 0, 0);

        addVertex(matrix, builder, maxX, maxY, minZ, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, maxX, maxY, maxZ, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, maxX, minY, maxZ, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, maxX, minY, minZ, r, g, b, a, light, overlay, 1, 0, 0);
    }

    /**
     * Draws a slab covering a whole face, 1/16 deep, on the side opposite facing; for example, UP
     * yields y 0..0.0625, the floor of the cell. With isFullBlock, the unit cube 0..1 on all axes
     * is drawn instead.
     */
    private void renderBox(Matrix4f matrix, VertexConsumer builder, Direction facing, int r, int g, int b, int a, int light, int overlay, boolean isFullBlock) {
        float minX = 0.0f; float minY = 0.0f; float minZ = 0.0f;
        float maxX = 1.0f; float maxY = 1.0f; float maxZ = 1.0f;

        if (!isFullBlock) {
            switch (facing) {
                case DOWN: minY = 0.9375f; maxY = 1.0f; break;
                case UP: minY = 0.0f; maxY = 0.0625f; break;
                case NORTH: minZ = 0.9375f; maxZ = 1.0f; break;
                case SOUTH: minZ = 0.0f; maxZ = 0.0625f; break;
                case WEST: minX = 0.9375f; maxX = 1.0f; break;
                case EAST: minX = 0.0f; maxX = 0.0625f; break;
            }
        }

        // This is the top quad with normal +y. The five quads after it are the bottom, -z, +z, -x
        // and +x faces, four vertices each, 24 vertices in all.
        addVertex(matrix, builder, minX, maxY, minZ, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, minX, maxY, maxZ, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, maxX, maxY, maxZ, r, g, b, a, light, overlay, 0, 1, 0);
        addVertex(matrix, builder, maxX, maxY, minZ, r, g, b, a, light, overlay, 0, 1, 0);

        addVertex(matrix, builder, minX, minY, maxZ, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, minX, minY, minZ, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, maxX, minY, minZ, r, g, b, a, light, overlay, 0, -1, 0);
        addVertex(matrix, builder, maxX, minY, maxZ, r, g, b, a, light, overlay, 0, -1, 0);

        addVertex(matrix, builder, minX, maxY, minZ, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, maxX, maxY, minZ, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, maxX, minY, minZ, r, g, b, a, light, overlay, 0, 0, -1);
        addVertex(matrix, builder, minX, minY, minZ, r, g, b, a, light, overlay, 0, 0, -1);

        addVertex(matrix, builder, minX, maxY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, minX, minY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, maxX, minY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);
        addVertex(matrix, builder, maxX, maxY, maxZ, r, g, b, a, light, overlay, 0, 0, 1);

        addVertex(matrix, builder, minX, maxY, maxZ, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, minX, maxY, minZ, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, minX, minY, minZ, r, g, b, a, light, overlay, -1, 0, 0);
        addVertex(matrix, builder, minX, minY, maxZ, r, g, b, a, light, overlay, -1, 0, 0);

        addVertex(matrix, builder, maxX, maxY, minZ, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, maxX, maxY, maxZ, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, maxX, minY, maxZ, r, g, b, a, light, overlay, 1, 0, 0);
        addVertex(matrix, builder, maxX, minY, minZ, r, g, b, a, light, overlay, 1, 0, 0);
    }

    /**
     * Writes one vertex: the position with the pose matrix, then colour, a fixed 0f, 0f pair,
     * overlay, light and normal, then ends the vertex. Every vertex of a box gets the same colour
     * and light, so its faces differ only by position and normal.
     */
    private void addVertex(Matrix4f matrix, VertexConsumer builder, float x, float y, float z, int r, int g, int b, int a, int light, int overlay, float nx, float ny, float nz) {
        builder.m_85982_(matrix, x, y, z).m_6122_(r, g, b, a).m_7421_(0f, 0f).m_86008_(overlay).m_85969_(light).m_5601_(nx, ny, nz).m_5752_();
    }
}
