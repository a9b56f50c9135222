// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An item used on a block: who, with what, the clicked block and face, and the hit point. */
public class UseOnContext {
    final Level level;
    final Player player;
    final InteractionHand hand;
    final ItemStack stack;
    final BlockPos clickedPos;
    final Direction face;
    final Vec3 location;

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos clickedPos,
            Direction face, Vec3 location) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.clickedPos = clickedPos;
        this.face = face;
        this.location = location;
    }

    public Level m_43725_() {
        return level;
    }

    public Player m_43723_() {
        return player;
    }

    public ItemStack m_43722_() {
        return stack;
    }

    public BlockPos m_8083_() {
        return clickedPos;
    }

    public Direction m_43719_() {
        return face;
    }

    public Vec3 m_43720_() {
        return location;
    }
}
