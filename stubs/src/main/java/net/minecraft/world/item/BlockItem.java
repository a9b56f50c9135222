// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** Places the block as a player does: placement context, placement state, level, setPlacedBy. */
    @Override
    public InteractionResult m_6225_(UseOnContext useContext) {
        BlockPlaceContext context = new BlockPlaceContext(useContext);
        if (!context.canPlace()) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(context);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        level.setBlock(pos, state);
        block.m_6402_(level, pos, state, context.m_43723_(), context.m_43722_());
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
