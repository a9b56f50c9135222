// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

/** Records every finished vertex: position through the pose matrix, colour, light and normal. */
public class VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex current;

    public static final class Vertex {
        public float x, y, z, nx, ny, nz;
        public int r, g, b, a, light;
    }

    public VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        current = new Vertex();
        float[] position = matrix.transform(x, y, z);
        current.x = position[0];
        current.y = position[1];
        current.z = position[2];
        return this;
    }

    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        current.r = r;
        current.g = g;
        current.b = b;
        current.a = a;
        return this;
    }

    /** Texture coordinates are not kept. */
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    /** Overlay coordinates are not kept. */
    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        current.light = light;
        return this;
    }

    public VertexConsumer m_5601_(float nx, float ny, float nz) {
        current.nx = nx;
        current.ny = ny;
        current.nz = nz;
        return this;
    }

    public void m_5752_() {
        vertices.add(current);
    }
}
