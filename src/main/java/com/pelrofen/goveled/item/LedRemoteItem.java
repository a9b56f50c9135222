/*
 * Binds a remote to LED networks and opens its control screen. Sneak-using the item on an
 * LedStripBlock or LedBlock reads that block entity's network ID on the server. It then counts the
 * connected LEDs that share the ID with a breadth-first flood and appends an entry to the stack's
 * BoundStrips list. A plain right-click on the client opens the remote screen through ClientSetup
 * once at least one entry exists. The stack tag is the only state the two paths share.
 */
package com.pelrofen.goveled.item;

import com.pelrofen.goveled.block.LedBlock;
import com.pelrofen.goveled.block.LedStripBlock;
import com.pelrofen.goveled.block.LedStripBlockEntity;
import com.pelrofen.goveled.client.ClientSetup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LedRemoteItem extends Item {

    public LedRemoteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();

        // The block state at pos is read twice, once per class check. Sneak-using any block other
        // than an LedStripBlock or LedBlock, or using the item without sneaking, falls back to the
        // default Item behaviour at the end.
        if (player != null && player.m_6144_() && (level.m_8055_(pos).m_60734_() instanceof LedStripBlock || level.m_8055_(pos).m_60734_() instanceof LedBlock)) {
            if (!level.f_46443_) {
                BlockEntity be = level.m_7702_(pos);
                UUID netId = null;
                if (be instanceof LedStripBlockEntity) {
                    netId = ((LedStripBlockEntity) be).networkId;
                }

                if (netId == null) {
                    player.m_5661_(Component.m_237113_("Error: Strip has no valid Network ID."), true);
                    return InteractionResult.m_19078_(level.f_46443_);
                }

                CompoundTag tag = stack.m_41784_();
                // Type 10 selects compound entries, which matches the CompoundTag records appended
                // below.
                ListTag boundStrips = tag.m_128437_("BoundStrips", 10);
                int count = countConnectedLeds(level, pos, netId);

                CompoundTag newStrip = new CompoundTag();
                newStrip.m_128362_("NetworkId", netId);
                newStrip.m_128365_("BoundPos", NbtUtils.m_129224_(pos));
                newStrip.m_128405_("LedCount", count);
                // Binding always appends, so sneak-using the same strip twice adds a second entry
                // with the same NetworkId. Names count from the list size before the append: with
                // two entries already bound, the new one is named "Strip 3".
                newStrip.m_128359_("Name", "Strip " + (boundStrips.size() + 1));

                boundStrips.add(newStrip);
                // Writing the list back keeps the appended entry in the tag whether or not
                // m_128437_ returned the list already stored there.
                tag.m_128365_("BoundStrips", boundStrips);

                player.m_5661_(Component.m_237113_("Remote Bound to new network of " + count + " LED(s)!"), true);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return super.m_6225_(context);
    }

    /**
     * Counts LEDs reachable from startPos through neighbours whose block entity has the same
     * networkId. The start position is counted only if its own entity matches. visited is a List,
     * so every contains check scans it linearly, and each counted LED triggers up to 26 such
     * scans.
     */
    private int countConnectedLeds(Level level, BlockPos startPos, UUID networkId) {
        Queue<BlockPos> queue = new LinkedList<>();
        List<BlockPos> visited = new ArrayList<>();
        queue.add(startPos);
        visited.add(startPos);
        int count = 0;
        int maxScan = 1024; // Upper bound on counted LEDs

        // The cap is checked once per dequeued position, so matching positions may still be queued
        // when counting stops. For a network of 2000 connected LEDs the result is 1024.
        while (!queue.isEmpty() && count < maxScan) {
            BlockPos currentPos = queue.poll();

            BlockEntity be = level.m_7702_(currentPos);
            if (be instanceof LedStripBlockEntity && networkId.equals(((LedStripBlockEntity) be).networkId)) {
                count++;

                // 26-way 3D Connectivity Scan
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            // Skipping only the zero offset leaves every cell of the 3x3x3 cube
                            // around currentPos. LEDs that touch only at an edge or corner
                            // therefore still join the count.
                            if (dx == 0 && dy == 0 && dz == 0) continue;

                            BlockPos neighborPos = currentPos.m_7918_(dx, dy, dz);
                            // A neighbour is marked visited only when it matches, so a
                            // non-matching neighbour is read again from each adjacent LED. A
                            // matching one is queued just once, which keeps each LED counted once.
                            if (!visited.contains(neighborPos)) {
                                BlockEntity neighborBe = level.m_7702_(neighborPos);
                                if (neighborBe instanceof LedStripBlockEntity) {
                                    UUID nId = ((LedStripBlockEntity) neighborBe).networkId;
                                    if (networkId.equals(nId)) {
                                        visited.add(neighborPos);
                                        queue.add(neighborPos);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the client opens the screen, and only without sneaking, which leaves sneak-use free
        // for binding. The server side, and a sneaking player, fall through to the pass result.
        if (level.f_46443_ && !player.m_6144_()) {
            CompoundTag tag = stack.m_41783_();
            // The screen needs at least one bound entry. A missing tag, a missing key and an empty
            // list all reach the unbound message below.
            if (tag != null && tag.m_128441_("BoundStrips")) {
                ListTag boundStrips = tag.m_128437_("BoundStrips", 10);
                if (!boundStrips.isEmpty()) {
                    openGui(stack);
                    return InteractionResultHolder.m_19090_(stack);
                }
            }
            player.m_5661_(Component.m_237113_("Remote is not bound! Sneak-Right-Click an LED Strip to bind."), true);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    private void openGui(ItemStack stack) {
        // The screen is reached only from the client branch of the use handler, since openGui has
        // no other caller here.
        ClientSetup.openRemoteScreen(stack);
    }
}
