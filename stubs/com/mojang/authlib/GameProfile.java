// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.authlib;
import java.util.UUID;
public record GameProfile(UUID id, String name) {
    public UUID getId() { return id; }
    public String getName() { return name; }
}
