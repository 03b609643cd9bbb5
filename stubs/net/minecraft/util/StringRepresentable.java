// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.util;

/** Something with a stable lowercase name (block-state values, config enums). */
public interface StringRepresentable {
    /** getSerializedName */
    String m_7912_();
}
