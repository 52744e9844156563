/*
 * Keeps the registered island types and the world's islands keyed by owner, and maps each island
 * index to a spawn block, with spawn blocks islandDistance apart along x at z 0. load points the
 * store at the world's islands file and clear detaches it. Every create or remove rewrites the
 * whole map while a file is set. create hands out indexes from 1 upward, filling the lowest free
 * one, so it never hands out index 0.
 */
package com.daldevia.voidislandcontrol.api;

import com.daldevia.voidislandcontrol.config.VicConfig;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;

/**
 * The island types and this world's islands; island i has its spawn block at (i * islandDistance, islandHeight, 0).
 */
public final class IslandManager {
    private static final Logger LOG = LogUtils.getLogger();

    /** Registered types in registration order; the first one is the default. */
    public static final List<IslandGen> islandGenerations = new ArrayList<>();

    /** Baked from oneChunk: everyone shares the spawn island. */
    public static boolean worldOneChunk;

    /**
     * Insertion-ordered, so listing and saving follow creation order; each owner UUID has at most
     * one island.
     */
    private static final Map<UUID, Island> islands = new LinkedHashMap<>();
    // Null while no server runs, so nothing is saved then.
    private static Path file;

    private IslandManager() {
    }

    public record Island(UUID owner, String ownerName, int index, String type) {
    }

    public static void registerIsland(IslandGen gen) {
        islandGenerations.add(gen);
    }

    public static List<String> typeNames() {
        return islandGenerations.stream().map(gen -> gen.identifier).toList();
    }

    public static IslandGen type(String identifier) {
        return islandGenerations.stream().filter(gen -> gen.identifier.equals(identifier)).findFirst().orElse(null);
    }

    public static BlockPos spawnPos(int index) {
        return new BlockPos(index * VicConfig.islandSettings.islandDistance, VicConfig.islandSettings.islandHeight, 0);
    }

    /** The island index a position belongs to, or -1 off the island row. */
    public static int indexAt(BlockPos pos) {
        int distance = VicConfig.islandSettings.islandDistance;
        // Worked example with islandDistance 1000: x 1499 rounds to 1 and x 1500 rounds to 2. A z
        // of exactly 500 is still on the row, and 501 gives -1.
        return Math.abs(pos.getZ()) > distance / 2 ? -1 : (int) Math.round((double) pos.getX() / distance);
    }

    public static BlockPos home(Island island) {
        IslandGen gen = type(island.type());
        // An island whose type is no longer registered lands on its spawn block itself, with no
        // offset.
        return spawnPos(island.index()).offset(gen == null ? BlockPos.ZERO : gen.spawnPoint);
    }

    public static Island get(UUID owner) {
        return islands.get(owner);
    }

    public static Island at(int index) {
        // This is a linear search over all islands, and the first match wins.
        return islands.values().stream().filter(island -> island.index() == index).findFirst().orElse(null);
    }

    public static Island byName(String ownerName) {
        // Names match without regard to case; if two owners' names differ only in case, the
        // earlier island is found.
        return islands.values().stream().filter(island -> island.ownerName().equalsIgnoreCase(ownerName)).findFirst().orElse(null);
    }

    public static Collection<Island> all() {
        return islands.values();
    }

    public static Island create(UUID owner, String ownerName, String type) {
        // For islands 1, 2 and 3, deleting 2 makes the next create reuse index 2.
        int index = 1;
        while (at(index) != null) index++;
        Island island = new Island(owner, ownerName, index, type);
        islands.put(owner, island);
        save();
        return island;
    }

    public static void remove(UUID owner) {
        islands.remove(owner);
        save();
    }

    /** True when the world has its islands file, first saved once the spawn stands. */
    public static boolean load(MinecraftServer server) {
        clear();
        // The path is set before the existence check, so a world without the file still saves from
        // its first change on.
        file = server.getWorldPath(LevelResource.ROOT).resolve("voidislandcontrol_islands.dat");
        if (!Files.isRegularFile(file)) return false;
        try {
            CompoundTag root = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
            for (String key : root.keySet()) {
                // A missing field falls back to an empty name, index 0 or an empty type. A key
                // that is not a UUID, or an entry that is not a compound, throws and lands in the
                // catch below.
                CompoundTag c = (CompoundTag) root.get(key);
                UUID owner = UUID.fromString(key);
                islands.put(owner, new Island(owner, c.getStringOr("name", ""), c.getIntOr("index", 0), c.getStringOr("type", "")));
            }
        } catch (IOException | RuntimeException e) {
            // A read error keeps the islands read so far and still returns true, because the file
            // exists.
            LOG.error("Failed to read islands from {}", file, e);
        }
        return true;
    }

    public static void clear() {
        islands.clear();
        file = null;
    }

    public static void save() {
        // Nothing is written before load has set a path or after clear.
        if (file == null) return;
        CompoundTag root = new CompoundTag();
        for (Island island : islands.values()) {
            CompoundTag c = new CompoundTag();
            c.putString("name", island.ownerName());
            c.putInt("index", island.index());
            c.putString("type", island.type());
            root.put(island.owner().toString(), c);
        }
        try {
            Files.createDirectories(file.getParent());
            NbtIo.writeCompressed(root, file);
        } catch (IOException e) {
            LOG.error("Failed to save islands to {}", file, e);
        }
    }
}
