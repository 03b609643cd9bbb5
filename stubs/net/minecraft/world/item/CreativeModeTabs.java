// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
public final class CreativeModeTabs {
    private static final ResourceLocation SEARCH = new ResourceLocation("search");
    static {
        // No icon is set here; the game's search tab shows a compass.
        CreativeModeTab.Builder b = CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.search")).m_257501_((parameters, output) -> {
            Map<String, ItemStack> all = new LinkedHashMap<>();
            for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues())
                if (tab.m_257962_() != CreativeModeTab.Type.SEARCH) tab.m_261235_().forEach(s -> all.putIfAbsent(s.m_41720_() + "" + s.m_41783_(), s));
            output.m_246601_(all.values());
        });
        b.type = CreativeModeTab.Type.SEARCH;
        ForgeRegistries.CREATIVE_MODE_TABS.register(SEARCH, b.m_257652_());
    }
    public static CreativeModeTab m_258007_() { return ForgeRegistries.CREATIVE_MODE_TABS.getValue(SEARCH); }
}
