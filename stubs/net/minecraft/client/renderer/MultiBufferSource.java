// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
    static BufferSource m_109898_(BufferBuilder builder) { return new BufferSource(builder); }
    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder;
        BufferSource(BufferBuilder builder) { this.builder = builder; }
        /**
         * Hands back the one builder for every render type, and m_109911_ draws nothing.
         */
        public VertexConsumer m_6299_(RenderType type) { return builder; }
        public void m_109911_() {}
    }
}
