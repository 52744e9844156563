// Example host: plays the launcher for the mod on the stand-in host, then runs player verbs read from standard input.
package example;

import com.daldevia.voidislandcontrol.*;
import com.daldevia.voidislandcontrol.client.VoidIslandControlClient;
import com.daldevia.voidislandcontrol.world.*;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.TriState;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.levelgen.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

/**
 * Starts the mod's common and client entry points on the host and builds three levels whose
 * generators depend on the preset the create-world screen starts with. It then reads one verb per
 * line from standard input and prints each outcome until end of input or quit.
 */
public final class ExampleHost {
    private static final IEventBus BUS = NeoForge.EVENT_BUS;
    /**
     * Players by name in join order; the first entry is the one join gives the local client, so
     * order matters.
     */
    private static final Map<String, ServerPlayer> PLAYERS = new LinkedHashMap<>();
    private static ModContainer container;
    private static MinecraftServer server;
    /**
     * The player that verbs act as, set by join and as; it is null until the first join, so most
     * verbs throw before then and main prints the error.
     */
    private static ServerPlayer current;

    private ExampleHost() {
    }

    // Options: --dir PATH (the game folder, default run) and --mods botania.
    public static void main(String[] args) throws IOException {
        List<String> options = List.of(args);
        // The folder is the argument right after --dir; without --dir it is run, relative to the
        // working directory.
        Path gameDir = Path.of(options.contains("--dir") ? options.get(options.indexOf("--dir") + 1) : "run");
        FMLPaths.loadAbsolutePaths(gameDir);
        ModList.get().add(References.MODID);
        // This looks for a bare botania argument anywhere in args, so --mods botania matches
        // through its second word; the pebble item is then registered so that botania:pebble
        // resolves.
        if (options.contains("botania")) {
            ModList.get().add("botania");
            BuiltInRegistries.ITEM.register(Identifier.fromNamespaceAndPath("botania", "pebble"), new Item(null));
        }
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(References.MODID, modBus);
        // Both entry points are constructed before the registration events below are posted, so
        // whatever they attach to modBus is in place to receive them.
        new VoidIslandControl(container, modBus);
        new VoidIslandControlClient(container, modBus);
        modBus.post(new RegisterEvent());
        // Configs load after registration and before the payload events and world setup, so
        // everything set up later sees the loaded config.
        container.getConfigs().forEach(ModConfig::load);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
        // A fresh Gui with its own ToastManager gives the toast and logout verbs a list to read
        // and clear.
        Minecraft.getInstance().gui = new Gui(new ToastManager());

        // The world takes the type that the create-world screen starts with.
        boolean vic = id(newWorld().getUiState().getWorldType().preset()).equals(References.MODID + ":void");
        server = new MinecraftServer(gameDir.resolve("world"));
        // In a VIC world all three dimensions get void generators; otherwise each gets the noise
        // generator with its fixed biome.
        level(vic, Level.OVERWORLD, Biomes.PLAINS, NoiseGeneratorSettings.OVERWORLD);
        level(vic, Level.NETHER, Biomes.NETHER_WASTES, NoiseGeneratorSettings.NETHER);
        level(vic, Level.END, Biomes.THE_END, NoiseGeneratorSettings.END);
        BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        BUS.post(new ServerStartedEvent(server));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading stops at end of input or at a line that is exactly quit after trimming. Blank
        // lines are skipped, and an exception from a verb is printed so the loop goes on.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) run(line.trim().split("\\s+"), line.trim());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        // Stopped is posted after either exit from the loop, but not when reading itself throws.
        BUS.post(new ServerStoppedEvent(server));
    }

    // A VIC world's overworld takes its biome from the config, with the given one as fallback.
    private static void level(boolean vic, ResourceKey<Level> key, ResourceKey<Biome> biome, ResourceKey<NoiseGeneratorSettings> noise) {
        var settings = BuiltInRegistries.NOISE_SETTINGS.getOrThrow(noise);
        var fixed = BuiltInRegistries.BIOME.getOrThrow(biome);
        // Only the overworld of a VIC world gets the config-driven source; the nether and end keep
        // their fixed biome even when void.
        BiomeSource biomes = vic && key == Level.OVERWORLD ? new ConfigBiomeSource(BuiltInRegistries.BIOME, fixed) : new FixedBiomeSource(fixed);
        server.addLevel(key, vic ? new VoidChunkGenerator(biomes, settings, Optional.empty()) : new NoiseBasedChunkGenerator(biomes, settings));
    }

    private static CreateWorldScreen newWorld() {
        CreateWorldScreen screen = new CreateWorldScreen();
        screen.init(400, 300);
        return screen;
    }

    private static String id(Holder<?> holder) {
        return ((Holder.Reference<?>) holder).key().identifier().toString();
    }

    private static String where(ServerPlayer p) {
        return p == null ? "" : (int) p.getX() + " " + (int) p.getY() + " " + (int) p.getZ() + " " + p.level().dimension().identifier();
    }

    /**
     * Shared arguments are parsed up front. The level comes from the fifth word when given, as in
     * tp 0 64 0 minecraft:the_nether; otherwise it is the current player's level, or the overworld
     * before any join.
     */
    private static void run(String[] w, String line) throws Exception {
        ServerLevel level = w.length > 4 ? server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(w[4])))
                : current != null ? current.level() : server.overworld();
        // pos is null unless the second word is an integer and three coordinates follow, so break,
        // place, use and look need coordinates.
        BlockPos pos = w.length > 3 && w[1].matches("-?\\d+") ? new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])) : null;
        ServerPlayer named = w.length > 1 ? PLAYERS.get(w[1]) : null;
        // who and was record the acting player and position so that a move caused by this verb can
        // be reported afterwards.
        ServerPlayer who = current;
        String was = where(current);
        switch (w[0]) {
            case "join" -> join(w[1]);
            case "as" -> current = named;
            case "op" -> named.setPermissionLevel(4);
            // The id goes through Identifier.parse, so a bare name such as stick gets the default
            // minecraft namespace.
            case "give" -> current.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(w[1])), Integer.parseInt(w[2])));
            case "tp" -> current.teleportTo(level, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), 0, 0);
            case "break" -> {
                // The block is removed only when no listener cancels the break; flag 3 both
                // updates neighbours and sends the change to clients.
                if (allowed("break", new BreakBlockEvent(pos, level.getBlockState(pos), current))) level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
            case "place" -> {
                var state = current.getMainHandItem().getItem().getBlock().defaultBlockState();
                if (allowed("place", new BlockEvent.EntityPlaceEvent(pos, state, current))) level.setBlock(pos, state, 3);
            }
            // These verbs print the event's cancellation result when it is cancelled, or allowed
            // otherwise; the world itself is not changed.
            case "use" -> result("use", new RightClickBlock(current, MAIN_HAND, pos));
            case "useitem" -> result("useitem", new RightClickItem(current, MAIN_HAND));
            case "interact" -> result("interact", new EntityInteract(current, MAIN_HAND, named));
            // This only reports whether the attack is allowed; no damage is dealt.
            case "attack" -> allowed("attack", new AttackEntityEvent(current, named));
            case "pickup" -> {
                var item = new ItemEntity(level, current.getX(), current.getY(), current.getZ(), new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("stick")), 1));
                // Only an explicit FALSE denies; DEFAULT and TRUE both let the stick into the
                // inventory.
                boolean denied = BUS.post(new ItemEntityPickupEvent.Pre(current, item)).canPickup() == TriState.FALSE;
                if (!denied) current.getInventory().add(item.getItem());
                System.out.println("pickup: " + (denied ? "denied" : "done"));
            }
            case "tick" -> {
                // The list is copied first, so a listener that adds or removes players during the
                // tick does not disturb the iteration.
                List.copyOf(server.getPlayerList().getPlayers()).forEach(p -> BUS.post(new PlayerTickEvent.Post(p)));
                BUS.post(new ClientTickEvent.Post());
            }
            case "die" -> {
                // Death is played as a move to 0.5, 64, 0.5 in the overworld followed by the
                // respawn event, so listeners see the player already standing there.
                current.teleportTo(server.overworld(), 0.5, 64, 0.5, 0, 0);
                BUS.post(new PlayerEvent.PlayerRespawnEvent(current, false));
            }
            case "logout" -> {
                // This only drops the player from the player list. The PLAYERS entry and current
                // stay, so a later join with the same name reuses the same ServerPlayer.
                server.getPlayerList().getPlayers().remove(current);
                // The client-side logout runs only when the leaving player is the one the local
                // client mirrors.
                if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.mirrored() == current) {
                    // Leaving the world closes the client's toasts with it.
                    BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                    Minecraft.getInstance().player = null;
                    Minecraft.getInstance().gui.toastManager().visible.clear();
                }
            }
            case "look" -> System.out.println("look: " + level.getBlockState(pos) + " " + id(level.getBiome(pos))
                    + (level.getBlockEntity(pos) instanceof CommandBlockEntity entity ? " " + entity : ""));
            case "reload" -> container.getConfigs().forEach(ModConfig::reload);
            case "toast" -> System.out.println("toast: " + Minecraft.getInstance().gui.toastManager().visible.stream()
                    .map(t -> t.getTitle().getString() + " | " + t.getMessage().getString()).toList());
            case "screen" -> {
                Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
                // The screen is initialised twice, as a resize would, so the output shows whether
                // the option texts survive a second init.
                for (int i = 0; i < 2; i++) {
                    screen.init(400, 300);
                    StringJoiner texts = new StringJoiner("; ");
                    ((OptionsList) screen.children().get(0)).children().forEach(e -> e.children().forEach(s -> texts.add(((StringWidget) s).getMessage().getString())));
                    System.out.println("screen: " + texts);
                }
            }
            // The first ten characters are dropped: complete, a space and one more character. For
            // complete /island cr the dispatcher gets island cr, since brigadier completes without
            // the slash.
            case "complete" -> System.out.println("complete: " + server.getCommands().getDispatcher().complete(line.substring(10), current.createCommandSourceStack()));
            case "newworld" -> System.out.println("newworld: " + id(newWorld().getUiState().getWorldType().preset()));
            default -> {
                // Any other line must be a slash command. It runs with the current player's
                // permission level, so admin commands need op first.
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown verb " + w[0]);
                server.getCommands().performPrefixedCommand(current.createCommandSourceStack(), line);
            }
        }
        // A move is reported only when the verb left the acting player unchanged, which excludes
        // switching with as or joining someone new.
        if (current == who && !where(current).equals(was)) System.out.println(current.getScoreboardName() + " moved to " + where(current));
    }

    private static void join(String name) {
        // Rejoining under a known name reuses the existing player but puts it back at 0.5, 64,
        // 0.5.
        current = PLAYERS.computeIfAbsent(name, n -> new ServerPlayer(server.overworld(), n));
        current.setPos(0.5, 64, 0.5);
        // The first player plays on this machine's client, which has the mod's channels; later ones have no mod.
        boolean local = current == PLAYERS.values().iterator().next();
        current.connection = new ServerGamePacketListenerImpl(local ? RegisterClientPayloadHandlersEvent.HANDLERS.keySet() : Set.of());
        if (local) Minecraft.getInstance().player = new LocalPlayer(current);
        // The player is added to the player list before the logged-in event is posted.
        server.getPlayerList().getPlayers().add(current);
        BUS.post(new PlayerEvent.PlayerLoggedInEvent(current));
        System.out.println(name + " joined");
    }

    private static boolean allowed(String verb, ICancellableEvent event) {
        // The casts let any cancellable event go through the bus; the printed line is the verb
        // followed by denied or done.
        boolean denied = ((ICancellableEvent) BUS.post((Event) event)).isCanceled();
        System.out.println(verb + ": " + (denied ? "denied" : "done"));
        return !denied;
    }

    private static void result(String verb, PlayerInteractEvent event) {
        System.out.println(verb + ": " + (BUS.post(event).isCanceled() ? event.getCancellationResult() : "allowed"));
    }
}
