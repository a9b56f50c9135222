package com.pelrofen.goveled.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * Hands LED data from the piston structure resolver to the moving block entities made right after
 * it on the same thread. Keys are the positions the LEDs were pushed from.
 */
public class PistonNbtStorage {
    public static final ThreadLocal<Map<BlockPos, CompoundTag>> PUSHED_NBT = ThreadLocal.withInitial(HashMap::new);
}
