// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.resources;

/** Names a level's dimension; each key is its own, equal only to itself. */
public final class ResourceKey<T> {
}
