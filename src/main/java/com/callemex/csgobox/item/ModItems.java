package com.callemex.csgobox.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "csgobox");
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "csgobox");

    public static final RegistryObject<ItemCsgoBox> ITEM_CSGOBOX = ITEMS.register("csgo_box", ItemCsgoBox::new);
    /** A key item, and the reel sample that stands for the grade-5 pool. */
    public static final RegistryObject<Item> ITEM_CSGO_KEY0 = ITEMS.register("csgo_key0",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<EmptyBoxItem> ITEM_EMPTY_BOX = ITEMS.register("empty_box", EmptyBoxItem::new);

    /**
     * The boxes come from BoxCatalog, so the tab is empty of boxes until the client has a catalog;
     * ClientPackets.catalog rebuilds it whenever a new one arrives.
     */
    public static final RegistryObject<CreativeModeTab> EQUIPMENT_TAB = CREATIVE_MODE_TABS.register("equipment",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.csgobox.equipment"))
                    .m_257737_(() -> new ItemStack(ITEM_CSGOBOX.get()))
                    .m_257501_((parameters, output) -> {
                        for (BoxCatalog.Entry entry : BoxCatalog.entries()) {
                            output.m_246342_(ItemCsgoBox.setBoxId(entry.id(), new ItemStack(ITEM_CSGOBOX.get())));
                        }
                        output.m_246342_(new ItemStack(ITEM_CSGO_KEY0.get()));
                        output.m_246342_(new ItemStack(ITEM_EMPTY_BOX.get()));
                    })
                    .m_257652_());

    private ModItems() {}

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        CREATIVE_MODE_TABS.register(bus);
    }
}
