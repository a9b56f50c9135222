// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

/** A union of boxes, each {minX, minY, minZ, maxX, maxY, maxZ} in block units. */
public class VoxelShape {
    public final List<double[]> boxes = new ArrayList<>();

    VoxelShape() {
    }

    public VoxelShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        boxes.add(new double[] {x1, y1, z1, x2, y2, z2});
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }
}
