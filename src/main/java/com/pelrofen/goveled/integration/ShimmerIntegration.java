/*
 * Wraps Shimmer's LightManager so callers can create, recolour and remove coloured point lights
 * while holding them only as Object. createLight returns whatever addLight gives back. The other
 * two methods act only when that handle is a ColorPointLight and ignore anything else, null
 * included.
 */
package com.pelrofen.goveled.integration;

import com.lowdragmc.shimmer.client.light.ColorPointLight;
import com.lowdragmc.shimmer.client.light.LightManager;
import com.mojang.math.Vector3f;

import net.minecraft.core.BlockPos;

public class ShimmerIntegration {

    /**
     * The light is placed at the block's centre by adding 0.5f to each coordinate. For example,
     * pos (10, 64, -3) puts the light at (10.5, 64.5, -2.5).
     */
    public static Object createLight(BlockPos pos, int color, float radius) {
        return LightManager.INSTANCE.addLight(
                new Vector3f(pos.m_123341_() + 0.5f, pos.m_123342_() + 0.5f, pos.m_123343_() + 0.5f),
                color,
                radius
        );
    }

    public static void updateLight(Object light, int color) {
        if (light instanceof ColorPointLight pointLight) {
            // The colour is set before update() is called, so the update runs with the new value.
            pointLight.setColor(color);
            pointLight.update();
        }
    }

    public static void removeLight(Object light) {
        if (light instanceof ColorPointLight pointLight) {
            pointLight.remove();
        }
    }
}
