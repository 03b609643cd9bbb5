// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.storage.loot;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
public class LootParams {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) {}
        public <T> Builder m_287286_(LootContextParam<T> param, T value) { params.put(param, value); return this; }
        public <T> Builder m_287289_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) params.remove(param); else params.put(param, value);
            return this;
        }
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) {
            // A missing parameter throws NullPointerException here, where the game throws
            // IllegalArgumentException.
            return (T) Objects.requireNonNull(params.get(param));
        }
    }
}
