// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.world.phys.shapes;

public class Shapes {

    public static VoxelShape m_83040_() {
        return new VoxelShape();
    }

    public static VoxelShape m_83144_() {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }

    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) {
        VoxelShape union = new VoxelShape();
        union.boxes.addAll(first.boxes);
        union.boxes.addAll(second.boxes);
        return union;
    }
}
