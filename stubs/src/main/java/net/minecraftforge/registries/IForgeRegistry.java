// Stand-in for the host (Forge 43), written from the mod's calls: not the real class.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Entries by name, in the order they were registered. */
public class IForgeRegistry<V> {
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
}
