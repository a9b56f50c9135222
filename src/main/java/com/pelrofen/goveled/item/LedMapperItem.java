/*
 * Assigns consecutive indexes to LED block entities as a player uses the item on them one after
 * another. The stack's tag holds the network being mapped and the next index to hand out. Using it
 * on an LED from a different network switches the target and restarts at 0. Each use writes the
 * index through updateData, passes the LED's current pattern, speed, effect and brightness back
 * unchanged, then stores the incremented counter.
 */
package com.pelrofen.goveled.item;

import com.pelrofen.goveled.block.LedStripBlockEntity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LedMapperItem extends Item {

    public LedMapperItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();

        // The code runs only when level.f_46443_ is false and a player is present. Otherwise, or
        // when the block has no LedStripBlockEntity, the use falls through to PASS.
        if (!level.f_46443_ && player != null) {
            BlockEntity be = level.m_7702_(pos);

            if (be instanceof LedStripBlockEntity lbe) {
                ItemStack stack = context.m_43722_();
                CompoundTag tag = stack.m_41784_();

                UUID currentNetwork = null;
                if (tag.m_128403_("TargetNetwork")) {
                    currentNetwork = tag.m_128342_("TargetNetwork");
                }

                // A fresh stack has no CurrentIndex, but TargetNetwork is also missing, so the
                // network check below resets the index to 0 anyway.
                int currentIndex = tag.m_128451_("CurrentIndex");

                // Example: map three LEDs of network A (indexes 0, 1, 2, counter now 3), then
                // touch one of network B. That LED gets index 0 and the counter becomes 1.
                // Returning to A restarts A at 0 too, because only one target is remembered.
                if (currentNetwork == null || !currentNetwork.equals(lbe.networkId)) {
                    currentNetwork = lbe.networkId;
                    tag.m_128362_("TargetNetwork", currentNetwork);
                    currentIndex = 0;
                    player.m_213846_(Component.m_237113_("Started mapping new LED network."));
                }

                // Assign the index while keeping the LED's current settings
                lbe.updateData(currentIndex, lbe.getPattern(), lbe.getMovementSpeed(), lbe.getEffect(), lbe.getBrightness());

                player.m_213846_(Component.m_237113_("Mapped LED to index: " + currentIndex));

                // The counter advances on every use, so clicking an LED that is already mapped
                // gives it the next index instead of keeping its old one.
                currentIndex++;
                tag.m_128405_("CurrentIndex", currentIndex);

                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }
}
