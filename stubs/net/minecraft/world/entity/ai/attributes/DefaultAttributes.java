// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.ai.attributes;
import java.util.Set;
import net.minecraft.world.entity.EntityType;
public final class DefaultAttributes {
    /**
     * A fixed set here, far smaller than the game's table of attribute suppliers.
     */
    private static final Set<EntityType<?>> SUPPLIERS = Set.of(EntityType.f_20529_, EntityType.f_20558_,
            EntityType.f_20510_, EntityType.f_20532_, EntityType.f_20524_, EntityType.f_20492_, EntityType.f_20501_);
    private DefaultAttributes() {}
    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.contains(type); }
}
