// Stand-in for Mojang Brigadier, not the real library.
package com.mojang.brigadier;
public interface Message {
    String getString();
}
