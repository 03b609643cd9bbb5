// Stand-in host: boots the mod, runs an integrated server and its one client in this JVM (not the real game).
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.mojang.authlib.GameProfile;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the loader's part (constructs the @Mod class, registers the @Mod.EventBusSubscriber classes, resolves
 * DeferredRegisters, fires the setup events) and the game's: an integrated server and its one client.
 */
public final class GameHost {
    /** The mod loads once per JVM, as in the game; a later boot only moves the game folder. */
    private static List<Class<?>> modClasses;
    private static GameHost current;
    /** The client registration events as the mod's subscribers left them. */
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static ModelEvent.RegisterAdditional models;
    public static RegisterClientReloadListenersEvent reloadListeners;

    public final Path gameDir;
    private MinecraftServer server;
    private ServerPlayer clientPlayer;
    private JeiRuntime jei;

    private GameHost(Path gameDir) { this.gameDir = gameDir; }

    public static synchronized GameHost boot(Path gameDir) {
        if (current != null) current.stopServer();
        FMLPaths.setGameDir(gameDir);
        try {
            Files.createDirectories(FMLPaths.CONFIGDIR.get());
            if (modClasses == null) loadMods();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ModLoadingContext.get().configs.forEach(c -> c.reset());
        return current = new GameHost(gameDir);
    }

    private static void loadMods() throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.modBus = BusBuilder.builder().build();
        // Every class under the mod's package, from the folder that holds it, loaded uninitialised.
        var loader = GameHost.class.getClassLoader();
        var root = Path.of(Class.forName("com.callemex.csgobox.CsgoBox", false, loader).getProtectionDomain().getCodeSource().getLocation().toURI());
        modClasses = new ArrayList<>();
        try (var files = Files.walk(root.resolve("com/callemex/csgobox"))) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(f).toString().replace('\\', '.').replace('/', '.');
                modClasses.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        for (Class<?> type : modClasses)
            if (type.isAnnotationPresent(Mod.class)) type.getDeclaredConstructor().newInstance();
        // As Forge's automatic subscriber: after construction, on the bus each class names (this is the client).
        for (Class<?> type : modClasses) {
            var sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers register whatever their modid and only when they list the client dist;
            // Forge also matches the modid to the mod.
            if (sub != null && List.of(sub.value()).contains(Dist.CLIENT))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.registries()) modBus.post(new RegisterEvent(registry));
        if (Minecraft.m_91087_() == null) new Minecraft();
        // Client setup is the only lifecycle event posted; Forge also posts the construct and
        // common setup events, among others.
        var setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runQueued();
        modBus.post(renderers = new EntityRenderersEvent.RegisterRenderers());
        modBus.post(models = new ModelEvent.RegisterAdditional());
        modBus.post(reloadListeners = new RegisterClientReloadListenersEvent());
    }

    public MinecraftServer server() { return server; }
    public ServerLevel level() { return server.m_129783_(); }
    public ClientLevel clientLevel() { return Minecraft.m_91087_().f_91073_; }
    public Minecraft client() { return Minecraft.m_91087_(); }

    public void startServer() {
        server = new MinecraftServer();
        // Only these two server events are posted; Forge also posts ServerAboutToStartEvent and
        // ServerStartedEvent.
        post(new ServerStartingEvent(server));
        post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
    }

    /** As a player joining: the first one is this JVM's client (a pipe each way, its listener owning the client level). */
    public ServerPlayer login(String name, int permissionLevel) {
        var profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        server.m_6846_().op(profile, permissionLevel);
        var player = new ServerPlayer(server, level(), profile);
        var toClient = new Connection();
        if (clientPlayer == null) {
            var mc = Minecraft.m_91087_();
            var toServer = new Connection();
            var listener = new ClientPacketListener(mc, toServer);
            toClient.m_129505_(listener);
            server.m_6846_().m_11261_(toClient, player);
            toServer.m_129505_(player.f_8906_);
            mc.f_91073_ = listener.m_105147_();
            mc.f_91074_ = new LocalPlayer(mc, mc.f_91073_, listener, profile);
            mc.f_91074_.m_108648_(permissionLevel);
            mc.f_91073_.m_7967_(mc.f_91074_);
            clientPlayer = player;
            SimpleChannel.connectedPlayer = () -> clientPlayer;
        } else {
            server.m_6846_().m_11261_(toClient, player);
        }
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().m_11286_(player);
        if (player != clientPlayer) return;
        var mc = Minecraft.m_91087_();
        post(new ClientPlayerNetworkEvent.LoggingOut(mc.f_91074_));
        mc.m_91152_(null);
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        clientPlayer = null;
    }

    /** n game ticks: the server (its level's time and block entities), the client level, the open screen, a frame. */
    public void tick(int n) {
        var mc = Minecraft.m_91087_();
        for (int i = 0; i < n; i++) {
            server.m_5705_(() -> true);
            if (mc.f_91073_ != null) mc.f_91073_.m_104726_(() -> true);
            if (mc.f_91080_ != null) mc.f_91080_.m_86600_();
            // Render ticks carry a fixed partial tick of 0, and nothing is drawn between START and
            // END.
            post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0F));
            post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0F));
        }
    }

    public int runCommand(ServerPlayer player, String command) { return server.m_129892_().m_230957_(player.m_20203_(), command); }

    public InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
        var stack = player.m_21120_(hand);
        // The held item is used directly, with none of the checks or Forge events that the game's
        // item-use path runs first.
        var result = stack.m_41720_().m_7203_(level(), player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    public InteractionResult useItemOn(ServerPlayer player, BlockPos against, Direction face) {
        var hit = new BlockHitResult(Vec3.m_82512_(against), face, against, false);
        return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    public InteractionResult useBlock(ServerPlayer player, BlockPos pos, InteractionHand hand) {
        return level().m_8055_(pos).m_60664_(level(), player, hand, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    /** As the game's destroyBlock: the block's own removal hook, then drops unless creative. */
    public boolean breakBlock(ServerPlayer player, BlockPos pos) {
        var level = level();
        var state = level.m_8055_(pos);
        var entity = level.m_7702_(pos);
        // No BlockEvent.BreakEvent is posted first, as Forge's break path does, so no listener can
        // cancel the break.
        boolean removed = state.m_60734_().onDestroyedByPlayer(state, level, pos, player, true, level.m_6425_(pos));
        if (removed && !player.m_7500_()) state.m_60734_().m_6240_(level, player, pos, state, entity, player.m_21205_().m_41777_());
        return removed;
    }

    public void stopServer() {
        if (server == null) return;
        List.copyOf(server.m_6846_().m_11314_()).forEach(this::logout);
        // No ServerStoppedEvent follows, unlike Forge.
        post(new ServerStoppingEvent());
        server = null;
        if (jei != null) jei.unload();
        jei = null;
    }

    /** Loads every @JeiPlugin class of the mod into a fresh JEI runtime (the previous one is unloaded). */
    public JeiRuntime loadJei() {
        if (jei != null) jei.unload();
        var plugins = new ArrayList<IModPlugin>();
        for (Class<?> type : modClasses)
            if (type.isAnnotationPresent(JeiPlugin.class))
                try {
                    plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
        return jei = JeiRuntime.load(plugins);
    }

    /** Posts an event on the Forge bus (tests use this for the game's own events). */
    public boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }
}
