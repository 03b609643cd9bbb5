// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    /** What renderers are built with; nothing the stand-in renderers need. */
    class Context {
        public Context() {}
    }
}
