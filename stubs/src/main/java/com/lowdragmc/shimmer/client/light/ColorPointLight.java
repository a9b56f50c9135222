// Stand-in for the optional Shimmer mod, written from the mod's calls: not the real class.
package com.lowdragmc.shimmer.client.light;

import com.mojang.math.Vector3f;

public class ColorPointLight {
    private final LightManager manager;
    public final Vector3f position;
    public final float radius;
    public int color;

    ColorPointLight(LightManager manager, Vector3f position, int color, float radius) {
        this.manager = manager;
        this.position = position;
        this.color = color;
        this.radius = radius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Pushes the light's new values to the renderer; this host has none to push to. */
    public void update() {
    }

    public void remove() {
        manager.lights.remove(this);
    }
}
