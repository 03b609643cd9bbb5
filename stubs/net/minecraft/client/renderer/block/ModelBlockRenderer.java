// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.renderer.block;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
public class ModelBlockRenderer {
    /**
     * The body is empty, so no quads reach the consumer.
     */
    public void m_111067_(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model,
                          float red, float green, float blue, int light, int overlay) {}
}
