// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.level.block.piston;

/** Only the target of the mod's piston mixin: this host has no pistons. */
public class PistonStructureResolver {
}
