// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.util;
import java.util.Random;
public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public void m_188584_(long s) { random.setSeed(s); }
            @Override public float m_188501_() { return random.nextFloat(); }
            @Override public double m_188500_() { return random.nextDouble(); }
        };
    }
    void m_188584_(long seed);
    float m_188501_();
    double m_188500_();
}
