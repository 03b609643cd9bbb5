// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.flag;
import java.util.Set;
public final class FeatureFlagSet {
    private final Set<String> flags;
    FeatureFlagSet(Set<String> flags) { this.flags = Set.copyOf(flags); }
    @Override public boolean equals(Object o) { return o instanceof FeatureFlagSet s && s.flags.equals(flags); }
    @Override public int hashCode() { return flags.hashCode(); }
}
