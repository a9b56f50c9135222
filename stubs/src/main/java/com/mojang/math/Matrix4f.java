// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package com.mojang.math;

/** A 4x4 matrix, row by row; new ones are the identity. */
public class Matrix4f {
    private final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public float[] transform(float x, float y, float z) {
        float[] out = new float[3];
        for (int row = 0; row < 3; row++) {
            out[row] = m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3];
        }
        return out;
    }
}
