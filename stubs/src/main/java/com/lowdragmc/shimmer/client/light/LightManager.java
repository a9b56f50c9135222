// Stand-in for the optional Shimmer mod, written from the mod's calls: not the real class.
package com.lowdragmc.shimmer.client.light;

import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class LightManager {
    public static final LightManager INSTANCE = new LightManager();
    /** The lights now shining, in the order they were added. */
    public final List<ColorPointLight> lights = new ArrayList<>();

    public ColorPointLight addLight(Vector3f position, int color, float radius) {
        ColorPointLight light = new ColorPointLight(this, position, color, radius);
        lights.add(light);
        return light;
    }
}
