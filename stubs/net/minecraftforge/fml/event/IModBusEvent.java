// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.event;

/** Marks events that go out on a mod's own bus. */
public interface IModBusEvent {}
