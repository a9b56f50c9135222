// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    /** What a level holds where nothing was placed. */
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR));
}
