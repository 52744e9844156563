package com.daldevia.voidislandcontrol.logic;

import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.network.VicStatusPayload;
import com.daldevia.voidislandcontrol.world.IslandPlacer;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * Server lifecycle, first join, respawn and the teleports they queue for the player's next tick.
 */
public final class SpawnHandler {

    private static final Logger LOG = LogUtils.getLogger();

    /** Persistent-data flag set on a player's first join in a VIC world. */
    private static final String JOINED = "voidislandcontrol:joined";

    private static MinecraftServer server;

    /** Teleports waiting for the player's next tick, by player. */
    private static final Map<UUID, BlockPos> pending = new HashMap<>();

    private SpawnHandler() {
    }

    public static void onServerStarted(MinecraftServer started) {
        server = started;
        IslandManager.load(started);
        if (IslandManager.spawnBuilt() || !Protection.isVicWorld(started)) return;
        ServerLevel level = started.getLevel(VicConfig.baseLevel());
        BlockPos spawn = IslandManager.spawnPos(0);
        // A one-chunk world has no own islands, so everyone shares an island of the first type.
        if (IslandManager.worldOneChunk && !IslandManager.islandGenerations.isEmpty()) {
            IslandManager.islandGenerations.get(0).generate(level, spawn);
            IslandPlacer.placeCommandBlock(level, spawn);
        } else {
            IslandPlacer.mainSpawn(level, spawn);
        }
        IslandManager.markSpawnBuilt();
    }

    public static void onServerStopped() {
        server = null;
        pending.clear();
        IslandManager.clear();
    }

    /** Where the main spawn puts a player: on the platform, or on the shared island's spawn point. */
    public static BlockPos mainSpawn() {
        BlockPos spawn = IslandManager.spawnPos(0);
        if (IslandManager.worldOneChunk && !IslandManager.islandGenerations.isEmpty()) {
            return spawn.offset(IslandManager.islandGenerations.get(0).spawnPoint);
        }
        return spawn;
    }

    public static void teleport(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level().getServer().getLevel(VicConfig.baseLevel());
        player.teleportTo(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
    }

    public static void onJoin(ServerPlayer player) {
        if (!Protection.isVicWorld(player.level().getServer())) return;
        if (player.getPersistentData().getBooleanOr(JOINED, false)) return;
        player.getPersistentData().putBoolean(JOINED, true);
        pending.put(player.getUUID(), mainSpawn());
        giveStartingItems(player);
    }

    public static void onRespawn(ServerPlayer player, boolean endConquered) {
        // A bed decides the respawn itself, and leaving the End is no death.
        if (endConquered || player.getRespawnPosition() != null || !Protection.isVicWorld(player.level().getServer())) return;
        IslandManager.Island island = IslandManager.get(player.getUUID());
        pending.put(player.getUUID(), island != null ? IslandManager.home(island) : mainSpawn());
    }

    public static void tick(ServerPlayer player) {
        BlockPos target = pending.remove(player.getUUID());
        if (target != null) teleport(player, target);
    }

    /** Re-registers the island types from the baked config and tells the clients. */
    public static void ensureIslands() {
        IslandPlacer.registerDefaults();
        if (server != null) VicStatusPayload.sendAll(server);
    }

    private static void giveStartingItems(ServerPlayer player) {
        RegistryOps<Tag> ops = player.level().registryAccess().createSerializationContext(NbtOps.INSTANCE);
        List<String> items = VicConfig.islandSettings.startingItems;
        for (int slot = 0; slot < items.size() && slot < player.getInventory().getContainerSize(); slot++) {
            String text = items.get(slot);
            // An empty entry is a hole that keeps the later items in their slots.
            if (text == null || text.isBlank()) continue;
            try {
                player.getInventory().setItem(slot, parseItem(text.trim(), ops));
            } catch (RuntimeException e) {
                LOG.warn("Skipping starting item '{}': {}", text, e.getMessage());
            }
        }
    }

    /** The inverse of StartingInvCommand.describe: id[components]*count. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static ItemStack parseItem(String text, RegistryOps<Tag> ops) {
        int star = text.lastIndexOf('*');
        String head = star < 0 ? text : text.substring(0, star);
        int count = star < 0 ? 1 : Integer.parseInt(text.substring(star + 1).trim());
        int bracket = head.indexOf('[');
        String id = bracket < 0 ? head : head.substring(0, bracket);
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.tryParse(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        ItemStack stack = new ItemStack(item, count);
        if (bracket < 0) return stack;
        for (String part : splitTopLevel(head.substring(bracket + 1, head.lastIndexOf(']')))) {
            boolean removed = part.startsWith("!");
            int eq = part.indexOf('=');
            String typeId = removed ? part.substring(1) : part.substring(0, eq);
            DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.tryParse(typeId));
            if (type == null) throw new IllegalArgumentException("unknown component " + typeId);
            if (removed) {
                stack.remove(type);
            } else {
                Tag tag = TagParser.parseTag(part.substring(eq + 1));
                stack.set(type, type.codec().parse(ops, tag).getOrThrow());
            }
        }
        return stack;
    }

    /** Splits on commas that stand outside quotes, brackets and braces. */
    private static List<String> splitTopLevel(String text) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && quoted) i++;
            else if (c == '"') quoted = !quoted;
            else if (!quoted && (c == '[' || c == '{')) depth++;
            else if (!quoted && (c == ']' || c == '}')) depth--;
            else if (!quoted && c == ',' && depth == 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}
