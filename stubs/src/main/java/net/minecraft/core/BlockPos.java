// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.core;

/** A block position; equal by x, y and z. */
public record BlockPos(int x, int y, int z) {

    public BlockPos m_121945_(Direction direction) {
        return m_7918_(direction.stepX, direction.stepY, direction.stepZ);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
