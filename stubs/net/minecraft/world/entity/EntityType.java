// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> f_20529_ = register("armor_stand", LivingEntity::new);
    public static final EntityType<LivingEntity> f_20558_ = register("creeper", LivingEntity::new);
    public static final EntityType<ItemEntity> f_20461_ = register("item", ItemEntity::new);
    public static final EntityType<LivingEntity> f_20510_ = register("pig", LivingEntity::new);
    public static final EntityType<Player> f_20532_ = register("player", null);
    public static final EntityType<LivingEntity> f_20524_ = register("skeleton", LivingEntity::new);
    public static final EntityType<LivingEntity> f_20492_ = register("villager", LivingEntity::new);
    public static final EntityType<LivingEntity> f_20501_ = register("zombie", LivingEntity::new);
    @Nullable private final EntityFactory<T> factory;
    public EntityType(@Nullable EntityFactory<T> factory) { this.factory = factory; }
    private static <T extends Entity> EntityType<T> register(String id, @Nullable EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(factory);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }
    public Component m_20676_() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return Component.m_237115_("entity." + key.m_135827_() + "." + key.m_135815_());
    }
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
