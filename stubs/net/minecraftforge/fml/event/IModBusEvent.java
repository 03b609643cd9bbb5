// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.event;

public interface IModBusEvent {}
