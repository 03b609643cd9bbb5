// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    // Recorded for tests: the stand-in has no audio.
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    private long gameTime;
    public record PlayedSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    @Override public RegistryAccess m_9598_() { return RegistryAccess.f_243945_; }
    @Override public FeatureFlagSet m_246046_() { return FeatureFlags.f_244332_; }
    @Override public long m_46467_() { return gameTime; }
    @Nullable public MinecraftServer m_7654_() { return null; }
    public abstract RecipeManager m_7465_();
    public abstract List<? extends Player> m_6907_();
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickTimeAndBlockEntities() {
        gameTime++;
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            BlockState state = m_8055_(entity.m_58899_());
            if (entity.m_58901_() || !state.m_155947_()) continue;
            BlockEntityTicker ticker = state.m_155944_(this, (BlockEntityType) entity.m_58903_());
            if (ticker != null) ticker.m_155252_(this, entity.m_58899_(), state, entity);
        }
    }
    /**
     * Only the build height -64 to 319 is checked; the game also requires the chunk to be loaded.
     */
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }
    public boolean m_7966_(Player player, BlockPos pos) { return true; }
    /**
     * Outside the build height the game returns void air; this gives plain air.
     */
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_46747_(BlockPos pos) {
        BlockEntity entity = blockEntities.remove(pos);
        if (entity != null) entity.m_7651_();
    }
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }
    // Flag 2 sends the change to clients, 16 skips neighbour shape updates.
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursion) {
        // Unlike the game, there is no build-height check and the new state's onPlace is never
        // called.
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (!f_46443_) old.m_60753_(this, pos, state, (flags & 64) != 0);
        else if (!old.m_60713_(state.m_60734_()) && old.m_155947_()) m_46747_(pos);
        if (state.m_155947_()) {
            BlockEntity entity = blockEntities.get(pos);
            if (entity != null) entity.m_155250_(state);
            else if ((entity = ((EntityBlock) state.m_60734_()).m_142194_(pos, state)) != null) {
                blockEntities.put(pos, entity);
                entity.m_142339_(this);
            }
        }
        // Flag 1's neighbour block updates are never sent here, unlike the game.
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 16) == 0 && recursion > 0) for (Direction direction : Direction.values()) {
            BlockPos near = pos.m_121945_(direction);
            BlockState nearState = m_8055_(near);
            BlockState updated = nearState.m_60728_(direction.m_122424_(), state, this, near, pos);
            if (updated == nearState) continue;
            // Block.updateOrDestroy: a neighbour that turns to air is destroyed with drops.
            if (updated.m_60795_()) m_7740_(near, (flags & 32) == 0, null, recursion - 1);
            else m_6933_(near, updated, flags & ~33, recursion - 1);
        }
        return true;
    }
    public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {}
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursion) {
        // The game also plays the break effect and emits a block-destroy game event; this stub
        // does neither.
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return m_6933_(pos, m_6425_(pos).m_76188_(), 3, recursion);
    }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Entities match by position only; the game intersects each bounding box with the box.
        return liveEntities().stream().filter(e -> type.isInstance(e) && e.m_20185_() >= box.f_82288_ && e.m_20185_() <= box.f_82291_
                && e.m_20186_() >= box.f_82289_ && e.m_20186_() <= box.f_82292_ && e.m_20189_() >= box.f_82290_ && e.m_20189_() <= box.f_82293_).map(type::cast).toList();
    }
    protected List<Entity> liveEntities() {
        entities.removeIf(Entity::m_213877_);
        return entities;
    }
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(player, pos, sound, source, volume, pitch));
    }
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) { gameEvents.add(event); }
}
