// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Only the name is kept; job sites and work sounds are not modelled. */
public final class VillagerProfession {
    /** NONE */
    public static final VillagerProfession f_35585_ = register("none");
    /** NITWIT */
    public static final VillagerProfession f_35596_ = register("nitwit");

    static {
        for (String name : new String[] {"armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman",
                "fletcher", "leatherworker", "librarian", "mason", "shepherd", "toolsmith", "weaponsmith"}) {
            register(name);
        }
    }

    private final String name;

    private VillagerProfession(String name) { this.name = name; }

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation(name), profession);
        return profession;
    }

    @Override public String toString() { return name; }
}
