// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.vertex;

/** Draws nothing: there is no GL context here. */
public class BufferUploader {
    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {}

}
