// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

/** Block states, block entities and entities held in plain maps; every position is loaded. */
public abstract class Level implements LevelAccessor, AutoCloseable {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Stand-in record of every sound played here (the stand-in has no audio), for tests to read. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    /** Stand-in record of every game event fired here, for tests to read. */
    public final List<FiredGameEvent> gameEvents = new ArrayList<>();
    private long gameTime;

    public record PlayedSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record FiredGameEvent(@Nullable Entity entity, GameEvent event, BlockPos pos) {}

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    @Override public RegistryAccess m_9598_() { return RegistryAccess.f_243945_; }
    @Override public FeatureFlagSet m_246046_() { return FeatureFlags.f_244332_; }
    /** getRandom */
    /** getGameTime */
    @Override public long m_46467_() { return gameTime; }
    /** getServer */
    @Nullable public MinecraftServer m_7654_() { return null; }
    /** getRecipeManager */
    public abstract RecipeManager m_7465_();
    /** players */
    public abstract List<? extends Player> m_6907_();

    /** Advances game time by one tick and ticks the block entities, as a level tick does. */
    protected void tickTimeAndBlockEntities() {
        gameTime++;
        m_46463_();
    }

    /** tickBlockEntities: each block entity through the ticker its block hands out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_46463_() {
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            if (entity.m_58901_()) continue;
            BlockState state = m_8055_(entity.m_58899_());
            if (!state.m_155947_() || !entity.m_58903_().m_155262_(state)) continue;
            BlockEntityTicker ticker = state.m_155944_(this, (BlockEntityType) entity.m_58903_());
            if (ticker != null) ticker.m_155252_(this, entity.m_58899_(), state, entity);
        }
    }

    /** isLoaded: inside the build height. */
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }

    /** mayInteract */
    public boolean m_7966_(Player player, BlockPos pos) { return true; }

    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** setBlockEntity */
    public void m_151523_(BlockEntity entity) {
        BlockEntity old = blockEntities.put(entity.m_58899_(), entity);
        if (old != null && old != entity) old.m_7651_();
        entity.m_142339_(this);
        entity.m_6339_();
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity entity = blockEntities.remove(pos);
        if (entity != null) entity.m_7651_();
    }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }



    /**
     * setBlock(pos, state, flags, recursion). Flag 2 sends the change to clients, flag 16 skips neighbour
     * shape updates, flag 64 marks a piston move. The old block's onRemove runs while its block entity
     * is still present; a block entity for the new state is created when missing.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursion) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60753_(this, pos, state, moving);
        else if (!old.m_60713_(state.m_60734_()) && old.m_155947_()) m_46747_(pos);
        if (state.m_155947_()) {
            BlockEntity entity = blockEntities.get(pos);
            if (entity == null) {
                entity = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (entity != null) m_151523_(entity);
            } else {
                entity.m_155250_(state);
            }
        }
        if (!f_46443_) state.m_60696_(this, pos, old, moving);
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 16) == 0 && recursion > 0) {
            for (Direction direction : Direction.values()) {
                BlockPos near = pos.m_121945_(direction);
                BlockState nearState = m_8055_(near);
                BlockState updated = nearState.m_60728_(direction.m_122424_(), state, this, near, pos);
                if (updated == nearState) continue;
                // Block.updateOrDestroy: a neighbour that turns to air is destroyed with drops.
                if (updated.m_60795_()) m_7740_(near, (flags & 32) == 0, null, recursion - 1);
                else m_6933_(near, updated, flags & ~33, recursion - 1);
            }
        }
        return true;
    }

    /** sendBlockUpdated: the server level passes it to the players' clients. */
    public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {}

    /** destroyBlock */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }

    /** destroyBlock(pos, drop, entity, recursion) */
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursion) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) {
            BlockEntity entity = state.m_155947_() ? m_7702_(pos) : null;
            Block.m_49881_(state, this, pos, entity, breaker, ItemStack.f_41583_);
        }
        boolean removed = m_6933_(pos, m_6425_(pos).m_76188_(), 3, recursion);
        if (removed) m_142346_(breaker, GameEvent.f_157794_, pos);
        return removed;
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) return false;
        entities.add(entity);
        return true;
    }


    /** Every live entity of this level (ServerLevel.getAllEntities). */
    protected List<Entity> liveEntities() {
        entities.removeIf(Entity::m_213877_);
        return entities;
    }

    /** playSound: recorded, not played. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(player, pos, sound, source, volume, pitch));
    }

    /** gameEvent: recorded. */
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        gameEvents.add(new FiredGameEvent(entity, event, pos));
    }

    @Override public void close() {}
}
