// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** A tag that can stand in a compound or a list: a compound (id 10) or a list (id 9). */
public interface Tag {
    byte getId();

    void write(DataOutput out) throws IOException;
}
