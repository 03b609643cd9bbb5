// Stand-in host: boots the mod, runs an integrated server and its one client in this JVM (not the real game).
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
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
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Does the loader's and the game's part around the mod: constructs the @Mod class on its own mod
 * bus, registers the @Mod.EventBusSubscriber classes, resolves DeferredRegisters, fires the setup
 * events and loads configs; then runs an integrated server whose block updates reach the client
 * level, logs players in, ticks both sides and loads @JeiPlugin classes into a small JEI runtime.
 */
public final class GameHost {
    private static final String MOD_PACKAGE = "com/callemex/csgobox";
    /** The mod loads once per JVM, as in the game; a later boot only moves the game folder. */
    private static IEventBus modBus;
    private static List<Class<?>> modClasses;
    private static GameHost current;
    /** The client registration events as the mod's subscribers left them. */
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static ModelEvent.RegisterAdditional models;
    public static RegisterClientReloadListenersEvent reloadListeners;

    public final Path gameDir;
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer clientPlayer;
    private JeiRuntime jei;

    private GameHost(Path gameDir) { this.gameDir = gameDir; }

    public static synchronized GameHost boot(Path gameDir) {
        if (current != null) current.shutdown();
        FMLPaths.setGameDir(gameDir);
        FMLEnvironment.dist = Dist.CLIENT;
        try {
            Files.createDirectories(FMLPaths.CONFIGDIR.get());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        current = new GameHost(gameDir);
        if (modBus == null) loadMods();
        // Config files live in this run's config folder.
        ModLoadingContext.get().configs.forEach(c -> c.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(c.getFileName())));
        return current;
    }

    private static void loadMods() {
        modBus = BusBuilder.builder().build();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        modClasses = scan();
        for (Class<?> type : modClasses) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.get().activeModId = mod.value();
            try {
                type.getDeclaredConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct " + type.getName(), e);
            }
            log("Constructed mod " + mod.value() + " (" + type.getName() + ")");
        }
        // As Forge's automatic subscriber: after construction, on the bus each class names, client side included.
        for (Class<?> type : modClasses) {
            var sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            log("Subscribed " + type.getName() + " on the " + sub.bus() + " bus");
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.registries()) modBus.post(new RegisterEvent(registry));
        setup(new FMLCommonSetupEvent());
        if (Minecraft.m_91087_() == null) new Minecraft();
        setup(new FMLClientSetupEvent());
        modBus.post(renderers = new EntityRenderersEvent.RegisterRenderers());
        modBus.post(models = new ModelEvent.RegisterAdditional());
        modBus.post(reloadListeners = new RegisterClientReloadListenersEvent());
    }

    private static void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runQueued();
    }

    /** Every class under the mod's package in the folder or jar that holds it, loaded uninitialised. */
    private static List<Class<?>> scan() {
        try {
            var loader = GameHost.class.getClassLoader();
            var root = Path.of(Class.forName("com.callemex.csgobox.CsgoBox", false, loader)
                    .getProtectionDomain().getCodeSource().getLocation().toURI());
            var fs = Files.isDirectory(root) ? null : java.nio.file.FileSystems.newFileSystem(root);
            Path base = fs == null ? root : fs.getPath("/");
            var found = new ArrayList<Class<?>>();
            try (Stream<Path> files = Files.walk(base.resolve(MOD_PACKAGE))) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = base.relativize(file).toString().replace('\\', '/').replace('/', '.');
                    found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            } finally {
                if (fs != null) fs.close();
            }
            return found;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot scan the mod classes", e);
        }
    }

    private static void log(String line) { System.out.println("[host] " + line); }

    public static GameHost current() { return current; }
    public IEventBus modBus() { return modBus; }
    public MinecraftServer server() { return server; }
    public ServerLevel level() { return level; }
    public ClientLevel clientLevel() { return Minecraft.m_91087_().f_91073_; }
    public Minecraft client() { return Minecraft.m_91087_(); }

    public void startServer() {
        if (server != null) throw new IllegalStateException("Server already running");
        server = new MinecraftServer();
        level = server.m_129783_();
        ServerLifecycleHooks.setCurrentServer(server);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        log("Server started in " + gameDir);
    }

    /**
     * As a player joining the integrated server: a pipe each way, the client's listener (which owns
     * the client level), the ServerPlayer placed by the player list, then PlayerLoggedInEvent.
     */
    public ServerPlayer login(String name, int permissionLevel) {
        if (server == null) throw new IllegalStateException("Start the server first");
        var profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        server.m_6846_().op(profile, permissionLevel);
        var player = new ServerPlayer(server, level, profile);
        var mc = Minecraft.m_91087_();
        boolean client = clientPlayer == null;
        if (client) {
            // Only the first player is this JVM's client; others are server-side only.
            Connection toClient = new Connection(), toServer = new Connection();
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
            server.m_6846_().m_11261_(new Connection(), player);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        log("Player " + name + " logged in" + (client ? " (the client)" : ""));
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().m_11286_(player);
        if (player == clientPlayer) {
            var mc = Minecraft.m_91087_();
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(mc.f_91074_));
            mc.m_91152_(null);
            mc.f_91074_ = null;
            mc.f_91073_ = null;
            clientPlayer = null;
            SimpleChannel.connectedPlayer = () -> null;
        }
        log("Player " + player.m_36316_().getName() + " logged out");
    }

    /** n game ticks: the server (its level's time and block entities), the client level, the open screen, a frame. */
    public void tick(int n) {
        var mc = Minecraft.m_91087_();
        for (int i = 0; i < n; i++) {
            server.m_5705_(() -> true);
            if (mc.f_91073_ != null) mc.f_91073_.m_104726_(() -> true);
            if (mc.f_91080_ != null) mc.f_91080_.m_86600_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 0F));
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0F));
        }
    }

    public int runCommand(ServerPlayer player, String command) {
        return server.m_129892_().m_230957_(player.m_20203_(), command);
    }

    public InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        var result = stack.m_41720_().m_7203_(level, player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    public InteractionResult useItemOn(ServerPlayer player, BlockPos against, Direction face) {
        var hit = new BlockHitResult(Vec3.m_82512_(against), face, against, false);
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    public InteractionResult useBlock(ServerPlayer player, BlockPos pos, InteractionHand hand) {
        var hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        return level.m_8055_(pos).m_60664_(level, player, hand, hit);
    }

    /** As the game's destroyBlock: the block's own removal hook, then drops unless creative. */
    public boolean breakBlock(ServerPlayer player, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        BlockEntity entity = level.m_7702_(pos);
        boolean removed = state.m_60734_().onDestroyedByPlayer(state, level, pos, player, true, level.m_6425_(pos));
        if (removed && !player.m_7500_())
            state.m_60734_().m_6240_(level, player, pos, state, entity, player.m_21205_().m_41777_());
        return removed;
    }

    public void stopServer() {
        if (server == null) return;
        if (clientPlayer != null) logout(clientPlayer);
        for (ServerPlayer p : List.copyOf(server.m_6846_().m_11314_())) logout(p);
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        ServerLifecycleHooks.setCurrentServer(null);
        server = null;
        level = null;
        log("Server stopped");
    }

    /** Loads every @JeiPlugin class of the mod into a fresh JEI runtime (the previous one is unloaded). */
    public JeiRuntime loadJei() {
        if (jei != null) jei.unload();
        var plugins = new ArrayList<IModPlugin>();
        for (Class<?> type : modClasses) {
            if (!type.isAnnotationPresent(JeiPlugin.class)) continue;
            try {
                var constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                plugins.add((IModPlugin) constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load JEI plugin " + type.getName(), e);
            }
        }
        return jei = JeiRuntime.load(plugins);
    }

    private void shutdown() {
        stopServer();
        if (jei != null) jei.unload();
        jei = null;
    }

    /** Posts an event on the Forge bus (tests use this for the game's own events). */
    public boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }
}
