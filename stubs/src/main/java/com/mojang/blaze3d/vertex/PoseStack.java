// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public class PoseStack {
    /** GUI draw calls made with this stack, in order. */
    public final List<String> drawn = new ArrayList<>();
    private final Pose pose = new Pose(new Matrix4f());

    public Pose m_85850_() {
        return pose;
    }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() {
            return pose;
        }
    }
}
