// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Vertex sink. Nothing is uploaded here; every element call is accepted and chained. */
public interface VertexConsumer {
    /** vertex */
    default VertexConsumer m_5483_(double x, double y, double z) { return this; }

    /** vertex, transformed by the pose */
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        org.joml.Vector4f v = pose.transform(new org.joml.Vector4f(x, y, z, 1F));
        return m_5483_(v.x(), v.y(), v.z());
    }

    /** color */
    default VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }

    /** color */
    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255F), (int) (g * 255F), (int) (b * 255F), (int) (a * 255F));
    }

    /** uv */
    default VertexConsumer m_7421_(float u, float v) { return this; }

    /** overlayCoords */
    default VertexConsumer m_7122_(int u, int v) { return this; }

    /** overlayCoords */
    default VertexConsumer m_86008_(int packed) { return m_7122_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }

    /** uv2 */
    default VertexConsumer m_7120_(int u, int v) { return this; }

    /** uv2 */
    default VertexConsumer m_85969_(int packed) { return m_7120_(packed & 0xFFFF, packed >> 16 & 0xFFFF); }

    /** normal */
    default VertexConsumer m_5601_(float x, float y, float z) { return this; }

    /** normal, transformed by the normal matrix */
    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        org.joml.Vector3f n = normal.transform(new org.joml.Vector3f(x, y, z));
        return m_5601_(n.x(), n.y(), n.z());
    }

    /** endVertex */
    default void m_5752_() {}
}
