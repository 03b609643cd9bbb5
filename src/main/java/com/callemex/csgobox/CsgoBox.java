/*
 * Registers blocks, items, sounds, the editor menu type, networking and the client config on the
 * mod bus while the mod is constructed. It then hooks server and player events on the game bus.
 * Server start loads the box definitions and then rebuilds acquisition from them, and server stop
 * clears acquisition. A login sends the player the catalog and unlocks recipes, a logout tells
 * BoxService, and command registration adds the editor command. On a client only, setup registers
 * the appearance models and binds the editor screen to the menu type.
 */
package com.callemex.csgobox;

import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.config.ClientConfig;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.gui.CsgoBoxCraftMenu;
import com.callemex.csgobox.gui.CsgoBoxCraftScreen;
import com.callemex.csgobox.gui.client.BoxAppearanceModels;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.server.BoxService;
import com.callemex.csgobox.server.ConfiguredAcquisition;
import com.callemex.csgobox.server.EditorCommand;
import com.callemex.csgobox.sounds.ModSounds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(CsgoBox.MODID)
public final class CsgoBox {
    public static final String MODID = "csgobox";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
    /**
     * The menu type builds CsgoBoxCraftMenu from a container id and an inventory; clientSetup
     * binds CsgoBoxCraftScreen to this same type.
     */
    public static final RegistryObject<MenuType<CsgoBoxCraftMenu>> EDITOR_MENU = MENUS.register("csgobox_craft",
            () -> new MenuType<>(CsgoBoxCraftMenu::new, FeatureFlags.f_244332_));

    public CsgoBox() {
        // DeferredRegister entries only reach the registries if they are registered on this mod
        // bus during construction.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModItems.register(bus);
        ModSounds.register(bus);
        MENUS.register(bus);
        Networking.register();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // FMLClientSetupEvent only fires on a client, so the screen classes never load on a server.
        bus.addListener(CsgoBox::clientSetup);

        // Game events (server lifecycle, players, drops, commands) fire on
        // MinecraftForge.EVENT_BUS, not on the mod bus used above.
        MinecraftForge.EVENT_BUS.addListener(CsgoBox::serverStarting);
        MinecraftForge.EVENT_BUS.addListener(CsgoBox::serverStopping);
        MinecraftForge.EVENT_BUS.addListener(CsgoBox::login);
        MinecraftForge.EVENT_BUS.addListener(CsgoBox::logout);
        MinecraftForge.EVENT_BUS.addListener(ConfiguredAcquisition::drops);
        MinecraftForge.EVENT_BUS.addListener(CsgoBox::commands);
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the work to the main thread instead of the parallel setup worker,
        // which screen registration expects.
        event.enqueueWork(() -> {
            BoxAppearanceModels.register();
            MenuScreens.m_96206_(EDITOR_MENU.get(), CsgoBoxCraftScreen::new);
        });
    }

    /** Definitions load before acquisition, which builds its recipes and trades from them. */
    private static void serverStarting(ServerStartingEvent event) {
        // load clears and rereads every file, so each server start picks up files edited by hand
        // in the meantime.
        CsgoBoxManage.load();
        ConfiguredAcquisition.refresh(event.getServer());
    }

    private static void serverStopping(ServerStoppingEvent event) {
        ConfiguredAcquisition.clear();
    }

    private static void login(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are handled; the pattern also binds the ServerPlayer that both
        // calls take.
        if (event.getEntity() instanceof ServerPlayer player) {
            BoxService.syncCatalog(player);
            ConfiguredAcquisition.unlockRecipes(player);
        }
    }

    private static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Unlike login, this has no ServerPlayer check and passes the value of m_20148_ for every
        // logged-out entity.
        BoxService.logout(event.getEntity().m_20148_());
    }

    private static void commands(RegisterCommandsEvent event) {
        // Called on every RegisterCommandsEvent, with that event's dispatcher.
        EditorCommand.register(event.getDispatcher());
    }
}
