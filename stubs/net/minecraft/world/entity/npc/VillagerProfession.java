// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.npc;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public final class VillagerProfession {
    public static final VillagerProfession f_35585_ = register("none");
    public static final VillagerProfession f_35596_ = register("nitwit");
    static {
        // These are registered without constants here, while the game's class names a field for
        // every profession.
        for (String name : new String[] {"armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman",
                "fletcher", "leatherworker", "librarian", "mason", "shepherd", "toolsmith", "weaponsmith"}) {
            register(name);
        }
    }
    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession();
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation(name), profession);
        return profession;
    }
}
