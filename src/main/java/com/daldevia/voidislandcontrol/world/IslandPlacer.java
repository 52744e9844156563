/*
 * Registers configured island generators with IslandManager and writes their blocks straight into
 * a ServerLevel. registerDefaults clears the set, then adds one anonymous IslandGen per enabled
 * built-in island, one for GoG support and one per listed custom structure file. Each generate
 * call lays terrain relative to the spawn block: the surface layer at spawn.below(3) and an
 * optional bottom layer at spawn.below(4). It then adds the shared chest and biome. Which islands
 * exist and which custom templates they use are fixed at registration, while sizes and block
 * choices are read from VicConfig each time an island is generated.
 */
package com.daldevia.voidislandcontrol.world;

import com.daldevia.voidislandcontrol.api.IslandGen;
import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StructureMode;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Builds the configured island generators and places their blocks directly with
 * {@link ServerLevel#setBlock}; the registered island set is rebuilt from {@link VicConfig}.
 */
public final class IslandPlacer {

    /**
     * Used only by loadTemplate, to report a missing or unreadable custom island file.
     */
    private static final Logger LOG = LogUtils.getLogger();

    /** {@link Block#UPDATE_CLIENTS} — client sync only. */
    private static final int SET = Block.UPDATE_CLIENTS;

    private IslandPlacer() {
    }

    /** Half-width of the island footprint; the footprint spans {@code -half..half} around the spawn block. */
    private static int half() {
        // Example: islandSize 3 gives floor(1.5) = 1, a 3x3 footprint; islandSize 4 gives 2, a 5x5
        // footprint, so even sizes grow to the next odd width. A size of 0 or 1 gives a single
        // column.
        return (int) Math.floor(VicConfig.islandSettings.islandSize / 2.0f);
    }

    /** Place the bottom layer under the surface, depending on the configured bottom block type. */
    private static void bottom(ServerLevel level, BlockPos pos, BlockState secondary) {
        // The bottom layer sits one block under the surface layer at below(3); any type other than
        // the two checked here leaves that layer empty.
        var type = VicConfig.islandSettings.bottomBlockType;
        if (type == VicConfig.BottomBlockType.BEDROCK) {
            level.setBlock(pos.below(4), Blocks.BEDROCK.defaultBlockState(), SET);
        } else if (type == VicConfig.BottomBlockType.SECONDARYBLOCK) {
            level.setBlock(pos.below(4), secondary, SET);
        }
    }

    /** Replace the registered island set with the configured generators. */
    public static void registerDefaults() {
        // Clearing first means calling this again after a config reload replaces generators
        // instead of adding duplicates.
        IslandManager.islandGenerations.clear();
        VicConfig.IslandSettings cfg = VicConfig.islandSettings;

        if (cfg.grassSettings.enableGrassIsland) {
            IslandManager.registerIsland(new IslandGen("grass", new BlockPos(0, 7, 0)) {
                @Override
                public void generate(ServerLevel level, BlockPos spawn) {
                    int half = half();
                    // Any grass type other than DIRT and COARSEDIRT falls through to a grass
                    // block.
                    BlockState top = switch (cfg.grassSettings.grassBlockType) {
                        case DIRT -> Blocks.DIRT.defaultBlockState();
                        case COARSEDIRT -> Blocks.COARSE_DIRT.defaultBlockState();
                        default -> Blocks.GRASS_BLOCK.defaultBlockState();
                    };
                    for (int x = -half; x <= half; x++) {
                        for (int z = -half; z <= half; z++) {
                            BlockPos pos = spawn.offset(x, 0, z);
                            // Surface first, then the bottom layer under the same column, with
                            // dirt as the secondary block.
                            level.setBlock(pos.below(3), top, SET);
                            bottom(level, pos, Blocks.DIRT.defaultBlockState());
                        }
                    }
                    if (cfg.grassSettings.spawnTree) {
                        // The tree fills x and z offsets -2..2 from spawn.below(2) up to
                        // spawn.above(2), sitting on the surface layer.
                        tree(level, spawn);
                    }
                    chest(level, spawn);
                    islandBiome(level, spawn);
                }
            });
        }

        if (cfg.sandSettings.enableSandIsland) {
            IslandManager.registerIsland(new IslandGen("sand", new BlockPos(0, 2, 0)) {
                @Override
                public void generate(ServerLevel level, BlockPos spawn) {
                    int half = half();
                    // Any sand type other than RED gives ordinary sand over sandstone.
                    boolean red = cfg.sandSettings.sandBlockType == VicConfig.SandBlockType.RED;
                    BlockState surface = red ? Blocks.RED_SAND.defaultBlockState() : Blocks.SAND.defaultBlockState();
                    BlockState under = red ? Blocks.RED_SANDSTONE.defaultBlockState() : Blocks.SANDSTONE.defaultBlockState();
                    for (int x = -half; x <= half; x++) {
                        for (int z = -half; z <= half; z++) {
                            BlockPos pos = spawn.offset(x, 0, z);
                            level.setBlock(pos.below(3), surface, SET);
                            bottom(level, pos, under);
                        }
                    }
                    if (cfg.sandSettings.spawnCactus) {
                        // The cactus column stands at offset (-1, 1) and is three blocks tall,
                        // from spawn.below(2) up to the spawn block, resting on the surface layer.
                        BlockPos p = spawn.offset(-1, 0, 1);
                        level.setBlock(p.below(2), Blocks.CACTUS.defaultBlockState(), SET);
                        level.setBlock(p.below(1), Blocks.CACTUS.defaultBlockState(), SET);
                        level.setBlock(p, Blocks.CACTUS.defaultBlockState(), SET);
                    }
                    chest(level, spawn);
                    islandBiome(level, spawn);
                }
            });
        }

        if (cfg.snowSettings.enableSnowIsland) {
            IslandManager.registerIsland(new IslandGen("snow", new BlockPos(0, 2, 0)) {
                @Override
                public void generate(ServerLevel level, BlockPos spawn) {
                    // The snow island spans one ring wider than the footprint. Example: islandSize
                    // 3 gives half 1 and border 2, so x and z run -2..2; the outer ring holds only
                    // the optional igloo wall, and the inner 3x3 gets the snow terrain.
                    int border = half() + 1;
                    boolean igloo = cfg.snowSettings.spawnIgloo;
                    BlockState packed = Blocks.PACKED_ICE.defaultBlockState();
                    // Pre-pass: repaint hot biomes under the island as plains.
                    BiomePainter.paint(level, spawn.getX() - border, spawn.getZ() - border,
                            spawn.getX() + border, spawn.getZ() + border, plains(level),
                            b -> b.value().getBaseTemperature() > 1.0f);
                    for (int x = -border; x <= border; x++) {
                        for (int z = -border; z <= border; z++) {
                            BlockPos pos = spawn.offset(x, 0, z);
                            // Ring cells get no floor; with the igloo off they stay empty.
                            if (Math.abs(x) == border || Math.abs(z) == border) {
                                if (igloo) {
                                    level.setBlock(pos.below(3), packed, SET);
                                    level.setBlock(pos.below(2), packed, SET);
                                    level.setBlock(pos.below(1), packed, SET);
                                }
                            } else {
                                // Inside the ring, packed ice at spawn height forms the igloo
                                // roof; the centre column is skipped, leaving a gap above the
                                // spawn.
                                if ((x != 0 || z != 0) && igloo) {
                                    level.setBlock(pos, packed, SET);
                                }
                                // Snow blocks form the surface, and packed ice is the secondary
                                // block for the bottom layer.
                                level.setBlock(pos.below(3), Blocks.SNOW_BLOCK.defaultBlockState(), SET);
                                bottom(level, pos, packed);
                                // Pumpkins replace the snow layer at (-1, 1) and (1, 1) when
                                // enabled; every other inner cell, the centre included, gets a
                                // snow layer on top of the surface.
                                if ((x == -1 && z == 1 || x == 1 && z == 1) && cfg.snowSettings.spawnPumpkins) {
                                    level.setBlock(pos.below(2), Blocks.PUMPKIN.defaultBlockState(), SET);
                                } else {
                                    level.setBlock(pos.below(2), Blocks.SNOW.defaultBlockState(), SET);
                                }
                            }
                        }
                    }
                    chest(level, spawn);
                    islandBiome(level, spawn);
                }
            });
        }

        if (cfg.woodSettings.enableWoodIsland) {
            IslandManager.registerIsland(new IslandGen("wood", new BlockPos(0, 2, 0)) {
                @Override
                public void generate(ServerLevel level, BlockPos spawn) {
                    int half = half();
                    // Any wood type not listed, including dark oak, gives dark oak planks.
                    BlockState wood = switch (cfg.woodSettings.woodBlockType) {
                        case OAK -> Blocks.OAK_PLANKS.defaultBlockState();
                        case SPRUCE -> Blocks.SPRUCE_PLANKS.defaultBlockState();
                        case BIRCH -> Blocks.BIRCH_PLANKS.defaultBlockState();
                        case JUNGLE -> Blocks.JUNGLE_PLANKS.defaultBlockState();
                        case ACACIA -> Blocks.ACACIA_PLANKS.defaultBlockState();
                        default -> Blocks.DARK_OAK_PLANKS.defaultBlockState();
                    };
                    // Pre-pass: repaint cold biomes under the island as plains.
                    BiomePainter.paint(level, spawn.getX() - half, spawn.getZ() - half,
                            spawn.getX() + half, spawn.getZ() + half, plains(level),
                            b -> b.value().getBaseTemperature() < 0.5f);
                    for (int x = -half; x <= half; x++) {
                        for (int z = -half; z <= half; z++) {
                            BlockPos pos = spawn.offset(x, 0, z);
                            // With spawnWater on, the centre surface block becomes a water source
                            // placed with full updates. The bottom layer under it is still set
                            // from the plank type.
                            if (x == 0 && z == 0 && cfg.woodSettings.spawnWater) {
                                level.setBlock(pos.below(3), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
                            } else {
                                level.setBlock(pos.below(3), wood, SET);
                            }
                            bottom(level, pos, wood);
                        }
                    }
                    if (cfg.woodSettings.spawnString) {
                        // The tripwire sits on top of the surface at offset (-1, 1).
                        level.setBlock(spawn.offset(-1, -2, 1), Blocks.TRIPWIRE.defaultBlockState(), SET);
                    }
                    chest(level, spawn);
                    islandBiome(level, spawn);
                }
            });
        }

        // GoGSupport does all the island building; this generator only adds the shared chest and
        // biome on top.
        if (GoGSupport.enabled()) {
            IslandManager.registerIsland(new IslandGen("gog", new BlockPos(0, 2, 0)) {
                @Override
                public void generate(ServerLevel level, BlockPos spawn) {
                    GoGSupport.spawn(level, spawn);
                    chest(level, spawn);
                    islandBiome(level, spawn);
                }
            });
        }

        // One generator per custom island file. The structure is loaded here, not during placement.
        for (String name : cfg.customIslands) {
            // Null or blank entries in the custom list are skipped and register nothing.
            if (name == null || name.isBlank()) {
                continue;
            }
            // Example: "tower.nbt" becomes "tower", while "tower" is kept as is. The check is
            // case-sensitive, so "tower.NBT" is kept whole and loadTemplate looks for
            // "tower.NBT.nbt".
            String customName = name.endsWith(".nbt") ? name.substring(0, name.length() - 4) : name;
            // The template is read once here and shared by every later generate call. When loading
            // fails, the generator is still registered with a null template and places a single
            // bedrock block instead.
            StructureTemplate template = loadTemplate(customName);
            IslandManager.registerIsland(new IslandGen(customName, customSpawnPoint(template)) {
                @Override
                public void generate(ServerLevel level, BlockPos spawn) {
                    placeCustom(level, spawn, template);
                    islandBiome(level, spawn);
                }
            });
        }
    }

    // ---- oak tree (log + leaves) for the grass island ------------------------

    private static void tree(ServerLevel level, BlockPos spawn) {
        // The loop index y runs 0..4, which maps to spawn-relative heights -2..2. The trunk is
        // logs at y 0..2, capped with centre leaves at y 3..4. Full 5x5 leaf layers fill y 2 and
        // 3, and a 3x3 layer fills y 4.
        for (int y = 0; y < 5; y++) {
            for (int x = -2; x < 3; x++) {
                for (int z = -2; z < 3; z++) {
                    BlockPos pos = spawn.offset(x, -2 + y, z);
                    if (x == 0 && z == 0) {
                        if (y < 3) {
                            level.setBlock(pos, Blocks.OAK_LOG.defaultBlockState(), SET);
                        } else {
                            // Example: centre leaves get distance 1 at y = 3 and 2 at y = 4.
                            level.setBlock(pos, leaves(Math.max(1, y - 2)), SET);
                        }
                    } else if (y == 2 || y == 3) {
                        // Leaf distance is the Manhattan distance from the trunk, plus one on
                        // layer 3. Example: corner (2, 2) gets 4 on layer 2 and 5 on layer 3.
                        level.setBlock(pos, leaves(Math.abs(x) + Math.abs(z) + (y == 3 ? 1 : 0)), SET);
                    } else if (y == 4 && Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                        // The top layer adds 2, so its corners (1, 1) get distance 4.
                        level.setBlock(pos, leaves(Math.abs(x) + Math.abs(z) + 2), SET);
                    }
                }
            }
        }
    }

    /** Oak leaves with a valid non-persistent {@code distance} (1..7). */
    private static BlockState leaves(int distance) {
        // The clamp keeps every computed distance inside the range the DISTANCE property accepts,
        // since setValue rejects values outside it.
        return Blocks.OAK_LEAVES.defaultBlockState()
                .setValue(LeavesBlock.DISTANCE, Math.max(1, Math.min(7, distance)));
    }

    // ---- shared bits ---------------------------------------------------------

    private static void chest(ServerLevel level, BlockPos spawn) {
        // The chest sits on the surface one block from the spawn column, at offset (0, -2, -1).
        if (VicConfig.islandSettings.spawnChest) {
            level.setBlock(spawn.offset(0, -2, -1), Blocks.CHEST.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    private static Holder<Biome> plains(ServerLevel level) {
        // Throws if the plains biome is not in the level's biome registry.
        return level.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(Biomes.PLAINS);
    }

    /** Paint the surrounding area with the configured biome. */
    public static void islandBiome(ServerLevel level, BlockPos spawn) {
        // An unresolvable configured biome means no painting happens at all.
        Holder<Biome> biome = BiomePainter.biome(level, VicConfig.islandSettings.islandBiome);
        if (biome == null) {
            return;
        }
        // Example: islandBiomeRange 9 gives range 4, a 9x9 square centred on spawn. The
        // always-true predicate overwrites every biome in that square.
        int range = (int) Math.floor(VicConfig.islandSettings.islandBiomeRange / 2.0f);
        BiomePainter.paint(level, spawn.getX() - range, spawn.getZ() - range,
                spawn.getX() + range, spawn.getZ() + range, biome, b -> true);
    }

    /** Bedrock spawn platform over the island footprint, two layers deep. */
    public static void mainSpawn(ServerLevel level, BlockPos spawn) {
        // Uses the same footprint as the islands but fills both the surface and bottom layers with
        // bedrock, whatever bottomBlockType is set to.
        int half = half();
        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                BlockPos pos = spawn.offset(x, 0, z);
                level.setBlock(pos.below(3), Blocks.BEDROCK.defaultBlockState(), SET);
                level.setBlock(pos.below(4), Blocks.BEDROCK.defaultBlockState(), SET);
            }
        }
    }

    /**
     * Place the configured command block relative to the spawn and fill in its command and auto flag.
     * Does nothing when the configured type maps to no command block.
     */
    public static void placeCommandBlock(ServerLevel level, BlockPos spawn) {
        VicConfig.CommandSettings cmd = VicConfig.commandSettings;
        // Any other configured type maps to null, so no block is placed.
        Block block = switch (cmd.commandBlockType) {
            case IMPULSE -> Blocks.COMMAND_BLOCK;
            case REPEATING -> Blocks.REPEATING_COMMAND_BLOCK;
            case CHAIN -> Blocks.CHAIN_COMMAND_BLOCK;
            default -> null;
        };
        if (block == null) {
            return;
        }
        // The configured offset is measured from the surface layer at spawn.below(3), not from the
        // spawn block itself.
        BlockPos pos = spawn.below(3).offset(cmd.commandBlockPos.x, cmd.commandBlockPos.y, cmd.commandBlockPos.z);
        level.setBlock(pos, block.defaultBlockState().setValue(CommandBlock.FACING, cmd.commandBlockFacing),
                Block.UPDATE_ALL);
        // The command and auto flag are written only if the placed block actually created a
        // command block entity.
        if (level.getBlockEntity(pos) instanceof CommandBlockEntity be) {
            // A null configured command is stored as an empty command.
            be.getCommandBlock().setCommand(cmd.commandBlockCommand == null ? "" : cmd.commandBlockCommand);
            be.setAutomatic(cmd.commandBlockAuto);
            // Marks the block entity as changed so the new command and flag are saved with the
            // chunk.
            be.setChanged();
        }
    }

    // ---- custom islands (NBT structures) -------------------------------------

    /** Config folder of hand-built islands: {@code config/voidislandcontrolstructures/<name>.nbt}. */
    public static Path structureDir() {
        // The folder is created on each call. Any error while creating it is ignored and the path
        // is returned anyway; loadTemplate then simply finds no file there.
        Path dir = FMLPaths.CONFIGDIR.get().resolve("voidislandcontrolstructures");
        try {
            Files.createDirectories(dir);
        } catch (Exception ignored) {
        }
        return dir;
    }

    /** Read a structure template from disk, running its NBT through the data fixer for version safety. */
    public static StructureTemplate loadTemplate(String name) {
        Path file = structureDir().resolve(name + ".nbt");
        // A missing file logs a warning and returns null; the caller still registers the island
        // with the bedrock fallback.
        if (!Files.isRegularFile(file)) {
            LOG.warn("Custom island '{}' has no structure file at {}", name, file);
            return null;
        }
        try {
            // Reads a gzip-compressed NBT file with no size limit on the tag heap.
            CompoundTag tag = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
            // A file without a DataVersion is treated as version 500 and upgraded from there to
            // the running game's format.
            tag = DataFixTypes.STRUCTURE.updateToCurrentVersion(DataFixers.getDataFixer(), tag, NbtUtils.getDataVersion(tag, 500));
            StructureTemplate template = new StructureTemplate();
            // Block names in the tag are resolved against the built-in block registry.
            template.load(BuiltInRegistries.BLOCK, tag);
            return template;
        } catch (Exception e) {
            // Any parse or upgrade failure is logged and handled the same way as a missing file.
            LOG.error("Failed to read custom island '{}' from {}", name, file, e);
            return null;
        }
    }

    private static StructurePlaceSettings settings() {
        // A fresh default settings object is created each call, so placement and marker lookup use
        // no rotation or mirroring.
        return new StructurePlaceSettings();
    }

    /**
     * Computes the island generation point from a structure-block DATA marker named {@code spawn_point},
     * as an offset relative to the island spawn block. The structure is placed centred on the spawn block.
     */
    private static BlockPos customSpawnPoint(StructureTemplate template) {
        if (template == null) {
            return BlockPos.ZERO;
        }
        // gen is the offset from the spawn block to the structure's minimum corner, computed
        // exactly as in placeCustom. Example: size 7 by 5 in x and z gives (-3, 0, -2).
        BlockPos gen = new BlockPos(-template.getSize().getX() / 2, 0, -template.getSize().getZ() / 2);
        // With a ZERO origin the positions are template-local. The first matching marker wins.
        // Example: a marker at (3, 1, 2) with gen (-3, 0, -2) yields (0, 1, 0).
        for (StructureTemplate.StructureBlockInfo info : template.filterBlocks(BlockPos.ZERO, settings(), Blocks.STRUCTURE_BLOCK)) {
            if (isSpawnMarker(info)) {
                return info.pos().offset(gen);
            }
        }
        // Without a marker, the generation point falls back to the spawn block itself.
        return BlockPos.ZERO;
    }

    /** True for a DATA-mode structure block whose metadata is {@code spawn_point}. */
    private static boolean isSpawnMarker(StructureTemplate.StructureBlockInfo info) {
        // Structure blocks saved without NBT cannot carry a mode or metadata, so they never count
        // as markers.
        if (info.nbt() == null) {
            return false;
        }
        // The mode is compared case-insensitively, but the metadata must be exactly "spawn_point".
        return StructureMode.DATA.name().equalsIgnoreCase(info.nbt().getStringOr("mode", ""))
                && "spawn_point".equals(info.nbt().getStringOr("metadata", ""));
    }

    /**
     * Places the structure centred on the spawn block, then erases the spawn-marker blocks. Without a
     * template, a single bedrock block is placed instead. {@code template} is loaded at registration.
     */
    private static void placeCustom(ServerLevel level, BlockPos pos, StructureTemplate template) {
        if (template == null) {
            // Fallback for a template that failed to load: one bedrock block at spawn.below(2).
            level.setBlock(pos.below(2), Blocks.BEDROCK.defaultBlockState(), SET);
            return;
        }
        // The footprint is centred on x and z using truncating division. The y value is not
        // shifted, so the structure's lowest layer sits at the spawn block's height.
        BlockPos gen = new BlockPos(pos.getX() - template.getSize().getX() / 2, pos.getY(), pos.getZ() - template.getSize().getZ() / 2);
        // The pivot only matters for rotation, which default settings do not apply. Each placement
        // uses a fresh random source.
        template.placeInWorld(level, gen, gen, settings(), RandomSource.create(), Block.UPDATE_ALL);
        // Passing gen as the origin gives world positions, so the markers just placed are found
        // and replaced with air.
        for (StructureTemplate.StructureBlockInfo info : template.filterBlocks(gen, settings(), Blocks.STRUCTURE_BLOCK)) {
            if (isSpawnMarker(info)) {
                level.setBlock(info.pos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    // ---- helpers ---------------------------------------------------------------

    /** Resolve a block id to its default state, or {@code fallback} when unparseable / unknown. */
    public static BlockState block(String id, BlockState fallback) {
        // Malformed ids such as ones containing spaces make tryParse return null. Well-formed ids
        // that are not registered also fall back, through the empty Optional.
        Identifier location = Identifier.tryParse(id);
        if (location == null) {
            return fallback;
        }
        return BuiltInRegistries.BLOCK.getOptional(location)
                .map(Block::defaultBlockState)
                .orElse(fallback);
    }

    /**
     * Clears all non-air blocks in the island footprint plus a margin, from the bottom of the level up to
     * 24 blocks above the spawn.
     */
    public static void clearPlot(ServerLevel level, BlockPos spawn) {
        // Example: islandSize 3 gives r = 11, clearing a 23x23 area of columns. The floor of 4
        // only applies when islandSize is below -4.
        int r = Math.max(4, VicConfig.islandSettings.islandSize + 8);
        int minY = level.getMinY();
        // The top of the cleared range is capped at the level's build height, so a spawn near the
        // limit does not run past it.
        int maxY = Math.min(level.getMaxY(), spawn.getY() + 24);
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int x = spawn.getX() - r; x <= spawn.getX() + r; x++) {
            for (int z = spawn.getZ() - r; z <= spawn.getZ() + r; z++) {
                // Every column is scanned from the bottom of the level, so the cost grows with
                // both r squared and the level height.
                for (int y = minY; y <= maxY; y++) {
                    cursor.set(x, y, z);
                    // Air blocks are skipped to avoid writing blocks that would not change.
                    // Replacements use client-only updates, so neighbours are not notified.
                    if (!level.getBlockState(cursor).isAir()) {
                        level.setBlock(cursor, Blocks.AIR.defaultBlockState(), SET);
                    }
                }
            }
        }
    }
}
