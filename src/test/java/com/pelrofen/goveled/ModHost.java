package com.pelrofen.goveled;

import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod once through its start class in the stand-in host, and acts as a player there. */
public final class ModHost {
    static {
        try {
            ModLoader.load(GoveLed.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void load() {
    }

    public static ServerPlayer player(Level level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    public static ServerPlayer player(Level level, RegistryObject<Item> held) {
        return player(level, new ItemStack(held.get()));
    }

    /** Uses the held item on the centre of the block's face. */
    public static InteractionResult useOn(ServerPlayer player, BlockPos pos, Direction face) {
        return useOn(player, pos, face, new Vec3(pos.x() + 0.5 + face.stepX * 0.5, pos.y() + 0.5 + face.stepY * 0.5,
                pos.z() + 0.5 + face.stepZ * 0.5));
    }

    public static InteractionResult useOn(ServerPlayer player, BlockPos pos, Direction face, Vec3 hit) {
        ItemStack stack = player.m_21205_();
        return stack.m_41720_().m_6225_(new UseOnContext(player.f_19853_, player, InteractionHand.MAIN_HAND, stack,
                pos, face, hit));
    }

    /** Places the item's block on a black block below pos, as a player clicking its top. */
    public static LedStripBlockEntity placeOnFloor(Level level, RegistryObject<Item> item, BlockPos pos) {
        BlockPos ground = pos.m_121945_(Direction.DOWN);
        level.setBlock(ground, BlockInit.REFLECTIVE_BLACK_BLOCK.get().m_49966_());
        useOn(player(level, item), ground, Direction.UP);
        return (LedStripBlockEntity) level.m_7702_(pos);
    }
}
