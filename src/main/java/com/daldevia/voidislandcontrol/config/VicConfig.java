/*
 * Declares the common config spec in sections and mirrors every value into plain public fields
 * that the rest of the mod reads. bake walks the spec by reflection and writes each value into the
 * field of the same name on the holder named like its section. The static block bakes once so the
 * fields hold the defaults early; after a load or reload, bake must run again for changes to reach
 * the fields. baseLevel and setStartingItems work through these fields and the spec.
 */
package com.daldevia.voidislandcontrol.config;

import com.daldevia.voidislandcontrol.api.IslandManager;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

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

    /**
     * Field names must equal the keys exactly, because copy finds them with getField, which sees
     * public fields only.
     */
    public static final class IslandSettings {
        public int islandSize, islandDistance, islandHeight, islandBiomeRange;
        public BottomBlockType bottomBlockType;
        public boolean spawnChest;
        public String islandBiome;
        public List<String> customIslands, startingItems;
        /**
         * Nested holders are final and created here because copy reads them with field.get and
         * fills them in place rather than replacing them.
         */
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
        /**
         * This is filled from the commandBlockX, Y and Z keys; there is no section of this name.
         */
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

    /**
     * The builder is used only in the static block; push and pop open and close sections whose
     * names are also the holder field names.
     */
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC;

    // The file in order; bake() copies each value into the field of its name.
    static {
        B.push("islandSettings");
        // defineInRange bounds each value, for example islandSize between 1 and 32.
        B.comment("Width of an island in blocks.").defineInRange("islandSize", 3, 1, 32);
        B.comment("Blocks between two islands.").defineInRange("islandDistance", 1000, 100, 100000);
        B.comment("Height of island spawns.").defineInRange("islandHeight", 100, 1, 255);
        B.comment("Layer under the surface.").defineEnum("bottomBlockType", BottomBlockType.BEDROCK);
        B.comment("Put a chest on new islands.").define("spawnChest", true);
        B.comment("Biome around new islands; blank for none.").define("islandBiome", "");
        B.comment("Width of that biome area.").defineInRange("islandBiomeRange", 64, 0, 256);
        // These lists accept only strings, and a new entry defaults to an empty string.
        B.comment("Island types from structure files.").defineListAllowEmpty("customIslands", List.of(), () -> "", o -> o instanceof String);
        B.comment("First-join items by slot.").defineListAllowEmpty("startingItems", List.of(), () -> "", o -> o instanceof String);

        B.push("grassSettings");
        B.comment("Offer the grass island.").define("enableGrassIsland", true);
        B.comment("Its surface.").defineEnum("grassBlockType", GrassBlockType.GRASS);
        B.comment("Grow an oak tree on it.").define("spawnTree", true);

        // pop then push moves to a sibling section within islandSettings.
        B.pop().push("sandSettings");
        B.comment("Offer the sand island.").define("enableSandIsland", true);
        B.comment("Its sand.").defineEnum("sandBlockType", SandBlockType.NORMAL);
        B.comment("Put a cactus on it.").define("spawnCactus", true);

        B.pop().push("snowSettings");
        B.comment("Offer the snow island.").define("enableSnowIsland", true);
        B.comment("Wall it in as an igloo.").define("spawnIgloo", true);
        B.comment("Put two pumpkins on it.").define("spawnPumpkins", true);

        B.pop().push("woodSettings");
        B.comment("Offer the wood island.").define("enableWoodIsland", true);
        B.comment("Its planks.").defineEnum("woodBlockType", WoodBlockType.OAK);
        B.comment("Put water in it.").define("spawnWater", true);
        B.comment("Put string on it.").define("spawnString", true);

        // The double pop also leaves islandSettings, so commandSettings is a top-level section.
        B.pop().pop().push("commandSettings");
        B.comment("Name of the island command.").define("commandName", "island");
        B.comment("Command block put on new islands.").defineEnum("commandBlockType", CommandBlockType.NONE);
        B.comment("Its x offset from the surface.").defineInRange("commandBlockX", 0, -16, 16);
        B.comment("Its y offset from the surface.").defineInRange("commandBlockY", 0, -16, 16);
        B.comment("Its z offset from the surface.").defineInRange("commandBlockZ", 0, -16, 16);
        B.comment("Its facing.").defineEnum("commandBlockFacing", Direction.UP);
        B.comment("Its command.").define("commandBlockCommand", "");
        B.comment("Run it without redstone.").define("commandBlockAuto", false);

        B.pop().push("worldGenSettings");
        B.comment("Biome of VIC worlds; blank: preset's.").define("worldBiome", "");
        B.comment("Dimension of the islands.").define("baseDimension", "minecraft:overworld");
        B.comment("New VIC worlds get a void nether.").define("netherVoid", true);
        B.comment("New VIC worlds get a void end.").define("endVoid", true);
        B.comment("Preselect the VIC world type.").define("defaultVoidWorld", true);
        B.comment("Everyone lives at the main spawn.").define("oneChunk", false);

        B.pop().push("otherSettings");
        B.comment("Hide the island toast.").define("hideToasts", false);
        B.pop();
        SPEC = B.build();
        // Baked at once too, so the fields hold the defaults before the file loads.
        bake();
    }

    private VicConfig() {
    }

    public static void bake() {
        // A null holder makes top-level keys resolve against VicConfig's own static fields; for
        // example, the islandSettings section fills the islandSettings object.
        copy(SPEC.getValues(), null);
        // IslandManager keeps its own copy of the one-chunk flag, so it is updated on every bake.
        IslandManager.worldOneChunk = worldGenSettings.oneChunk;
    }

    // Each value goes to the field named like its key, in the holder named like its section.
    private static void copy(UnmodifiableConfig section, Object holder) {
        section.valueMap().forEach((key, value) -> {
            // commandBlockX, Y and Z are the x, y and z of commandBlockPos.
            boolean offset = key.matches("commandBlock[XYZ]");
            Object target = offset ? commandSettings.commandBlockPos : holder;
            try {
                Field field = (target == null ? VicConfig.class : target.getClass())
                        .getField(offset ? key.substring(12).toLowerCase(Locale.ROOT) : key);
                if (value instanceof ConfigValue<?> config) {
                    field.set(target, config.get());
                } else {
                    // Anything that is not a ConfigValue is a subsection; it is recursed into with
                    // the holder object read from the field of the same name.
                    copy((UnmodifiableConfig) value, field.get(target));
                }
            } catch (ReflectiveOperationException e) {
                // A spec key with no matching public field fails here, so a new key needs a field
                // of the same name.
                throw new IllegalStateException(e);
            }
        });
    }

    /** The islands' dimension; the overworld when baseDimension is no valid id. */
    public static ResourceKey<Level> baseLevel() {
        // tryParse gives null for text that is no valid id, such as text with spaces or upper-case
        // letters; a valid id of a dimension the server lacks is still returned.
        Identifier id = Identifier.tryParse(worldGenSettings.baseDimension);
        return id == null ? Level.OVERWORLD : ResourceKey.create(Registries.DIMENSION, id);
    }

    public static void setStartingItems(List<String> items) {
        // The dotted path reaches into the islandSettings section.
        ConfigValue<List<? extends String>> value = SPEC.getValues().get("islandSettings.startingItems");
        value.set(items);
        // The value is set, written to the file, then baked, so islandSettings.startingItems holds
        // the new list at once.
        value.save();
        bake();
    }
}
