// Stand-in for Mojang Brigadier, not the real library.
package com.mojang.brigadier.exceptions;
public interface CommandExceptionType {}
