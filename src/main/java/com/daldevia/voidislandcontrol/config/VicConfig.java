package com.daldevia.voidislandcontrol.config;

import com.daldevia.voidislandcontrol.api.IslandManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

/**
 * The common config spec, and plain copies of its values that {@link #bake()} refreshes.
 */
public final class VicConfig {
    public enum BottomBlockType { NONE, BEDROCK, SECONDARYBLOCK }

    public enum GrassBlockType { GRASS, DIRT, COARSEDIRT }

    public enum SandBlockType { NORMAL, RED }

    public enum WoodBlockType { OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARKOAK }

    public enum CommandBlockType { NONE, IMPULSE, REPEATING, CHAIN }

    public static final class IslandSettings {
        public int islandSize, islandDistance, islandHeight, islandBiomeRange;
        public BottomBlockType bottomBlockType;
        public boolean spawnChest;
        public String islandBiome;
        public List<String> customIslands, startingItems;
        public final GrassSettings grassSettings = new GrassSettings();
        public final SandSettings sandSettings = new SandSettings();
        public final SnowSettings snowSettings = new SnowSettings();
        public final WoodSettings woodSettings = new WoodSettings();
    }

    public static final class GrassSettings {
        public boolean enableGrassIsland, spawnTree;
        public GrassBlockType grassBlockType;
    }

    public static final class SandSettings {
        public boolean enableSandIsland, spawnCactus;
        public SandBlockType sandBlockType;
    }

    public static final class SnowSettings {
        public boolean enableSnowIsland, spawnIgloo, spawnPumpkins;
    }

    public static final class WoodSettings {
        public boolean enableWoodIsland, spawnWater, spawnString;
        public WoodBlockType woodBlockType;
    }

    public static final class CommandSettings {
        public String commandName, commandBlockCommand;
        public CommandBlockType commandBlockType;
        public final Offset commandBlockPos = new Offset();
        public Direction commandBlockFacing;
        public boolean commandBlockAuto;
    }

    /** Offset from the island surface. */
    public static final class Offset {
        public int x, y, z;
    }

    public static final class WorldGenSettings {
        public String worldBiome, baseDimension;
        public boolean netherVoid, endVoid, defaultVoidWorld, oneChunk;
    }

    public static final class OtherSettings {
        public boolean hideToasts;
    }

    public static final IslandSettings islandSettings = new IslandSettings();
    public static final CommandSettings commandSettings = new CommandSettings();
    public static final WorldGenSettings worldGenSettings = new WorldGenSettings();
    public static final OtherSettings otherSettings = new OtherSettings();

    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();
    private static final List<Runnable> BAKERS = new ArrayList<>();

    // The file in order; bind ties each value to the field bake() fills.
    static {
        IslandSettings i = islandSettings;
        B.push("islandSettings");
        bind(B.comment("Width of an island in blocks.").defineInRange("islandSize", 3, 1, 32), v -> i.islandSize = v);
        bind(B.comment("Blocks between two islands.").defineInRange("islandDistance", 1000, 100, 100000), v -> i.islandDistance = v);
        bind(B.comment("Height of island spawns.").defineInRange("islandHeight", 100, 1, 255), v -> i.islandHeight = v);
        bind(B.comment("Layer under the surface.").defineEnum("bottomBlockType", BottomBlockType.BEDROCK), v -> i.bottomBlockType = v);
        bind(B.comment("Put a chest on new islands.").define("spawnChest", true), v -> i.spawnChest = v);
        bind(B.comment("Biome around new islands; blank for none.").define("islandBiome", ""), v -> i.islandBiome = v);
        bind(B.comment("Width of that biome area.").defineInRange("islandBiomeRange", 64, 0, 256), v -> i.islandBiomeRange = v);
        bind(strings("customIslands", "Island types from structure files."), v -> i.customIslands = List.copyOf(v));
        bind(strings("startingItems", "First-join items by slot."), v -> i.startingItems = List.copyOf(v));

        GrassSettings g = i.grassSettings;
        B.push("grassSettings");
        bind(B.comment("Offer the grass island.").define("enableGrassIsland", true), v -> g.enableGrassIsland = v);
        bind(B.comment("Its surface.").defineEnum("grassBlockType", GrassBlockType.GRASS), v -> g.grassBlockType = v);
        bind(B.comment("Grow an oak tree on it.").define("spawnTree", true), v -> g.spawnTree = v);

        SandSettings s = i.sandSettings;
        B.pop().push("sandSettings");
        bind(B.comment("Offer the sand island.").define("enableSandIsland", true), v -> s.enableSandIsland = v);
        bind(B.comment("Its sand.").defineEnum("sandBlockType", SandBlockType.NORMAL), v -> s.sandBlockType = v);
        bind(B.comment("Put a cactus on it.").define("spawnCactus", true), v -> s.spawnCactus = v);

        SnowSettings n = i.snowSettings;
        B.pop().push("snowSettings");
        bind(B.comment("Offer the snow island.").define("enableSnowIsland", true), v -> n.enableSnowIsland = v);
        bind(B.comment("Wall it in as an igloo.").define("spawnIgloo", true), v -> n.spawnIgloo = v);
        bind(B.comment("Put two pumpkins on it.").define("spawnPumpkins", true), v -> n.spawnPumpkins = v);

        WoodSettings w = i.woodSettings;
        B.pop().push("woodSettings");
        bind(B.comment("Offer the wood island.").define("enableWoodIsland", true), v -> w.enableWoodIsland = v);
        bind(B.comment("Its planks.").defineEnum("woodBlockType", WoodBlockType.OAK), v -> w.woodBlockType = v);
        bind(B.comment("Put water in it.").define("spawnWater", true), v -> w.spawnWater = v);
        bind(B.comment("Put string on it.").define("spawnString", true), v -> w.spawnString = v);

        CommandSettings c = commandSettings;
        B.pop().pop().push("commandSettings");
        bind(B.comment("Name of the island command.").define("commandName", "island"), v -> c.commandName = v);
        bind(B.comment("Command block put on new islands.").defineEnum("commandBlockType", CommandBlockType.NONE),
                v -> c.commandBlockType = v);
        bind(B.comment("Its x offset from the surface.").defineInRange("commandBlockX", 0, -16, 16), v -> c.commandBlockPos.x = v);
        bind(B.comment("Its y offset from the surface.").defineInRange("commandBlockY", 0, -16, 16), v -> c.commandBlockPos.y = v);
        bind(B.comment("Its z offset from the surface.").defineInRange("commandBlockZ", 0, -16, 16), v -> c.commandBlockPos.z = v);
        bind(B.comment("Its facing.").defineEnum("commandBlockFacing", Direction.UP), v -> c.commandBlockFacing = v);
        bind(B.comment("Its command.").define("commandBlockCommand", ""), v -> c.commandBlockCommand = v);
        bind(B.comment("Run it without redstone.").define("commandBlockAuto", false), v -> c.commandBlockAuto = v);

        WorldGenSettings gen = worldGenSettings;
        B.pop().push("worldGenSettings");
        bind(B.comment("Biome of VIC worlds; blank: preset's.").define("worldBiome", ""), v -> gen.worldBiome = v);
        bind(B.comment("Dimension of the islands.").define("baseDimension", "minecraft:overworld"), v -> gen.baseDimension = v);
        bind(B.comment("New VIC worlds get a void nether.").define("netherVoid", true), v -> gen.netherVoid = v);
        bind(B.comment("New VIC worlds get a void end.").define("endVoid", true), v -> gen.endVoid = v);
        bind(B.comment("Preselect the VIC world type.").define("defaultVoidWorld", true), v -> gen.defaultVoidWorld = v);
        bind(B.comment("Everyone lives at the main spawn.").define("oneChunk", false), v -> gen.oneChunk = v);

        B.pop().push("otherSettings");
        bind(B.comment("Hide the island toast.").define("hideToasts", false), v -> otherSettings.hideToasts = v);
        B.pop();
    }

    public static final ModConfigSpec SPEC = B.build();

    private VicConfig() {
    }

    // Copies at once too, so the fields hold the defaults before the file loads.
    private static <T> void bind(ConfigValue<T> value, Consumer<T> field) {
        Runnable copy = () -> field.accept(value.get());
        copy.run();
        BAKERS.add(copy);
    }

    private static ConfigValue<List<? extends String>> strings(String key, String comment) {
        return B.comment(comment).defineListAllowEmpty(key, List.of(), () -> "", o -> o instanceof String);
    }

    /** Copies every config value into its field. */
    public static void bake() {
        BAKERS.forEach(Runnable::run);
        IslandManager.worldOneChunk = worldGenSettings.oneChunk;
    }

    /** The islands' dimension; the overworld when baseDimension is no valid id. */
    public static ResourceKey<Level> baseLevel() {
        Identifier id = Identifier.tryParse(worldGenSettings.baseDimension);
        return id == null ? Level.OVERWORLD : ResourceKey.create(Registries.DIMENSION, id);
    }

    /** Stores, saves and bakes the items captured by /startingInv. */
    public static void setStartingItems(List<String> items) {
        ConfigValue<List<? extends String>> value = SPEC.getValues().get("islandSettings.startingItems");
        value.set(items);
        value.save();
        bake();
    }
}
