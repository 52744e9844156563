// Example host: does the launcher's part for the mod on the stand-in host, then runs player verbs read from standard input.
package example;

import com.daldevia.voidislandcontrol.References;
import com.daldevia.voidislandcontrol.VoidIslandControl;
import com.daldevia.voidislandcontrol.client.VoidIslandControlClient;
import com.daldevia.voidislandcontrol.world.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.components.toasts.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.storage.LevelResource;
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
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleHost {
    private final Map<String, ServerPlayer> known = new LinkedHashMap<>();
    private ModContainer container;
    private MinecraftServer server;
    private ServerPlayer current;
    private ServerPlayer local;

    // Options: --dir PATH (the game folder, default run) and --mods botania.
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        ExampleHost host = new ExampleHost();
        host.start(Path.of(options.contains("--dir") ? options.get(options.indexOf("--dir") + 1) : "run"), options.contains("botania"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (!line.isBlank()) host.run(line.trim().split("\\s+"), line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent(host.server));
    }

    private void start(Path gameDir, boolean botania) throws IOException {
        FMLPaths.loadAbsolutePaths(gameDir);
        ModList.get().add(References.MODID);
        if (botania) {
            ModList.get().add("botania");
            BuiltInRegistries.ITEM.register(Identifier.fromNamespaceAndPath("botania", "pebble"), new Item(null));
        }
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(References.MODID, modBus);
        new VoidIslandControl(container, modBus);
        new VoidIslandControlClient(container, modBus);
        modBus.post(new RegisterEvent());
        container.getConfigs().forEach(ModConfig::load);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
        Minecraft.getInstance().gui = new Gui(new ToastManager());

        // A new world takes the type the create-world screen starts with; an existing one keeps the generators saved with it.
        server = new MinecraftServer(gameDir.resolve("world"));
        Path levelDat = server.getWorldPath(LevelResource.ROOT).resolve("level.dat");
        RegistryOps<Tag> ops = server.registryAccess().createSerializationContext(NbtOps.INSTANCE);
        CompoundTag dims = new CompoundTag();
        if (Files.exists(levelDat)) {
            dims = NbtIo.readCompressed(levelDat, NbtAccounter.unlimitedHeap());
        } else {
            boolean vic = id(newWorld().getUiState().getWorldType().preset()).equals(References.MODID + ":void");
            Registry<Biome> biomes = BuiltInRegistries.BIOME;
            BiomeSource overworld = vic ? new ConfigBiomeSource(biomes, biomes.getOrThrow(Biomes.PLAINS)) : new FixedBiomeSource(biomes.getOrThrow(Biomes.PLAINS));
            generator(dims, ops, vic, Level.OVERWORLD, overworld, NoiseGeneratorSettings.OVERWORLD);
            generator(dims, ops, vic, Level.NETHER, new FixedBiomeSource(biomes.getOrThrow(Biomes.NETHER_WASTES)), NoiseGeneratorSettings.NETHER);
            generator(dims, ops, vic, Level.END, new FixedBiomeSource(biomes.getOrThrow(Biomes.THE_END)), NoiseGeneratorSettings.END);
            Files.createDirectories(levelDat.getParent());
            NbtIo.writeCompressed(dims, levelDat);
        }
        for (String key : dims.keySet()) {
            server.addLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(key)), ChunkGenerator.CODEC.parse(ops, dims.get(key)).getOrThrow());
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    private static void generator(CompoundTag dims, RegistryOps<Tag> ops, boolean vic, ResourceKey<Level> level,
                                  BiomeSource biomes, ResourceKey<NoiseGeneratorSettings> key) {
        var settings = BuiltInRegistries.NOISE_SETTINGS.getOrThrow(key);
        ChunkGenerator generator = vic ? new VoidChunkGenerator(biomes, settings, Optional.empty()) : new NoiseBasedChunkGenerator(biomes, settings);
        dims.put(level.identifier().toString(), ChunkGenerator.CODEC.encodeStart(ops, generator).getOrThrow());
    }

    private static CreateWorldScreen newWorld() {
        CreateWorldScreen screen = new CreateWorldScreen();
        screen.init(400, 300);
        return screen;
    }

    private static String id(Holder<?> holder) {
        return ((Holder.Reference<?>) holder).key().identifier().toString();
    }

    private ServerLevel level(String[] w) {
        return w.length > 4 ? server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(w[4]))) : current != null ? current.level() : server.overworld();
    }

    private void run(String[] w, String line) {
        Map<ServerPlayer, String> before = new HashMap<>();
        known.values().forEach(p -> before.put(p, where(p)));
        BlockPos pos = w.length > 3 && w[1].matches("-?\\d+") ? new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])) : null;
        switch (w[0]) {
            case "join" -> join(w[1]);
            case "as" -> current = known.get(w[1]);
            case "op" -> known.get(w[1]).setPermissionLevel(4);
            case "give" -> current.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(w[1])), Integer.parseInt(w[2])));
            case "tp" -> current.teleportTo(level(w), Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), 0, 0);
            case "break" -> {
                if (!done("break", NeoForge.EVENT_BUS.post(new BreakBlockEvent(pos, current.level().getBlockState(pos), current)))) {
                    current.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                }
            }
            case "place" -> {
                var state = current.getMainHandItem().getItem().getBlock().defaultBlockState();
                if (!done("place", NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(pos, state, current)))) current.level().setBlock(pos, state, 3);
            }
            case "use" -> result("use", NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(current, InteractionHand.MAIN_HAND, pos)));
            case "useitem" -> result("useitem", NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(current, InteractionHand.MAIN_HAND)));
            case "interact" -> result("interact", NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(current, InteractionHand.MAIN_HAND, known.get(w[1]))));
            case "attack" -> {
                ServerPlayer target = known.get(w[1]);
                if (!done("attack", NeoForge.EVENT_BUS.post(new AttackEntityEvent(current, target)))) target.setHealth(target.getHealth() - 1);
            }
            case "pickup" -> {
                var item = new ItemEntity(current.level(), current.getX(), current.getY(), current.getZ(), new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("stick")), 1));
                boolean denied = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(current, item)).canPickup() == TriState.FALSE;
                if (!denied) current.getInventory().add(item.getItem());
                System.out.println("pickup: " + (denied ? "denied" : "done"));
            }
            case "tick" -> {
                List.copyOf(server.getPlayerList().getPlayers()).forEach(p -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p)));
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
            case "die" -> {
                current.teleportTo(server.overworld(), 0.5, 64, 0.5, 0, 0);
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(current, false));
            }
            case "logout" -> {
                server.getPlayerList().getPlayers().remove(current);
                if (current == local && Minecraft.getInstance().player != null) {
                    // Leaving the world closes the client's toasts with it.
                    NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                    Minecraft.getInstance().player = null;
                    Minecraft.getInstance().gui.toastManager().visible.clear();
                }
            }
            case "look" -> {
                var entity = level(w).getBlockEntity(pos);
                System.out.println("look: " + level(w).getBlockState(pos) + " " + id(level(w).getBiome(pos)) + (entity instanceof CommandBlockEntity ? " " + entity : ""));
            }
            case "reload" -> container.getConfigs().forEach(ModConfig::reload);
            case "toast" -> System.out.println("toast: " + Minecraft.getInstance().gui.toastManager().visible.stream()
                    .map(t -> ((SystemToast) t).getTitle().getString() + " | " + ((SystemToast) t).getMessage().getString()).toList());
            case "screen" -> {
                Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
                for (int i = 0; i < 2; i++) {
                    screen.init(400, 300);
                    System.out.println("screen: " + entries(screen));
                }
            }
            case "newworld" -> System.out.println("newworld: " + id(newWorld().getUiState().getWorldType().preset()));
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown verb " + w[0]);
                server.getCommands().performPrefixedCommand(current.createCommandSourceStack(), line);
            }
        }
        known.values().forEach(p -> {
            if (before.containsKey(p) && !where(p).equals(before.get(p))) System.out.println(p.getScoreboardName() + " moved to " + where(p));
        });
    }

    private void join(String name) {
        current = known.computeIfAbsent(name, n -> new ServerPlayer(server.overworld(), n));
        current.setPos(0.5, 64, 0.5);
        // The first player plays on this machine's client, which has the mod's channels; later ones have no mod.
        if (local == null) local = current;
        current.connection = new ServerGamePacketListenerImpl(current == local ? RegisterClientPayloadHandlersEvent.HANDLERS.keySet() : Set.of());
        if (current == local) Minecraft.getInstance().player = new LocalPlayer(current);
        server.getPlayerList().getPlayers().add(current);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(current));
        System.out.println(name + " joined");
    }

    private static String where(ServerPlayer p) {
        return (int) Math.floor(p.getX()) + " " + (int) Math.floor(p.getY()) + " " + (int) Math.floor(p.getZ()) + " " + p.level().dimension().identifier();
    }

    private static boolean done(String verb, ICancellableEvent event) {
        System.out.println(verb + ": " + (event.isCanceled() ? "denied" : "done"));
        return event.isCanceled();
    }

    private static void result(String verb, PlayerInteractEvent event) {
        System.out.println(verb + ": " + (event.isCanceled() ? event.getCancellationResult() : "allowed"));
    }

    // Underlined texts (type headers) are shown between underscores.
    private static String entries(Screen screen) {
        StringJoiner out = new StringJoiner("; ");
        for (GuiEventListener child : screen.children()) {
            if (!(child instanceof OptionsList list)) continue;
            for (OptionsList.Entry entry : list.children()) {
                for (GuiEventListener widget : entry.children()) {
                    if (widget instanceof StringWidget s) out.add(s.getMessage().getStyle().isUnderlined() ? "_" + s.getMessage().getString() + "_" : s.getMessage().getString());
                }
            }
        }
        return out.toString();
    }
}
