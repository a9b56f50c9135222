// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package com.mojang.math;

public record Vector3f(float x, float y, float z) {
}
