// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records, per render type asked for, the vertices written to its buffer. */
public class MultiBufferSource {
    public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

    public VertexConsumer m_6299_(RenderType renderType) {
        return buffers.computeIfAbsent(renderType, type -> new VertexConsumer());
    }
}
