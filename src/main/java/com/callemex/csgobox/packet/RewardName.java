package com.callemex.csgobox.packet;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

public record RewardName(Component name, int grade) {
    /**
     * The grade must be 1 to 4, so grade 5 names are never stored. The name must not be null and
     * is stored as a copy.
     */
    public RewardName {
        Objects.requireNonNull(name);
        if (grade < 1 || grade > 4) throw new IllegalArgumentException("Invalid public reward grade");
        name = name.m_6881_();
    }
    public RewardName(FriendlyByteBuf buffer) { this(buffer.m_130238_(), buffer.m_130242_()); }
    public void write(FriendlyByteBuf buffer) { buffer.m_130083_(name); buffer.m_130130_(grade); }
}
