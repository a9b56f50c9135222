// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.util;

public class Mth {

    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }
}
