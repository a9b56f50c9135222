// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.level, context.player, context.hand, context.stack, context.clickedPos, context.face,
                context.location);
        BlockState clicked = level.m_8055_(clickedPos);
        this.replaceClicked = clicked.m_60734_().m_6864_(clicked, this);
    }

    /** The clicked position when its block can be replaced here, else the one beside it on the clicked face. */
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? clickedPos : clickedPos.m_121945_(face);
    }

    public boolean canPlace() {
        BlockState target = level.m_8055_(m_8083_());
        return replaceClicked || target.m_60734_().m_6864_(target, this);
    }
}
