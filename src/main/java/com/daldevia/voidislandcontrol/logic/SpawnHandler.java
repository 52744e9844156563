/*
 * Tracks the running server and a map of pending teleports keyed by player UUID. Join and respawn
 * put a target position into the map, and tick removes it and moves the player on their next tick.
 * Server start builds the main spawn in a VIC world only when IslandManager.load returns false,
 * and stop clears the server, the queue and the island data. Starting inventory comes from config
 * strings that parseItem turns into item stacks.
 */
package com.daldevia.voidislandcontrol.logic;

import com.daldevia.voidislandcontrol.api.IslandGen;
import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.network.VicStatusPayload;
import com.daldevia.voidislandcontrol.world.IslandPlacer;
import com.mojang.logging.LogUtils;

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
 * Server start and stop, first joins and respawns, and the teleports they queue for the next tick.
 */
public final class SpawnHandler {
    private static final Logger LOG = LogUtils.getLogger();

    // Persistent-data flag set on a player's first join in a VIC world.
    private static final String JOINED = "voidislandcontrol:joined";

    /**
     * Set on start and null after stop; ensureIslands only broadcasts while it is set.
     */
    private static MinecraftServer server;

    // Teleports waiting for the player's next tick.
    private static final Map<UUID, BlockPos> pending = new HashMap<>();

    private SpawnHandler() {
    }

    public static void onServerStarted(MinecraftServer started) {
        server = started;
        // load runs on every start, even in a non-VIC world, because it comes first in the ||.
        if (IslandManager.load(started) || !Protection.isVicWorld(started)) return;
        ServerLevel level = started.getLevel(VicConfig.baseLevel());
        // Index 0 is the main spawn, the same index Protection always shields.
        BlockPos spawn = IslandManager.spawnPos(0);
        IslandGen shared = sharedType();
        if (shared == null) {
            IslandPlacer.mainSpawn(level, spawn);
        } else {
            // With a shared type, the main spawn is that island plus a command block instead of
            // the plain platform.
            buildIsland(level, shared, spawn);
        }
        IslandManager.save();
    }

    public static void buildIsland(ServerLevel level, IslandGen gen, BlockPos spawn) {
        gen.generate(level, spawn);
        // Placed after generation, so it stands over whatever the generator put at that spot.
        IslandPlacer.placeCommandBlock(level, spawn);
    }

    public static void onServerStopped() {
        server = null;
        // The statics outlive a server, so clearing them keeps stale teleports out of the next
        // one.
        pending.clear();
        IslandManager.clear();
    }

    // A one-chunk world has no own islands, so everyone shares an island of the first type.
    private static IslandGen sharedType() {
        return IslandManager.worldOneChunk && !IslandManager.islandGenerations.isEmpty() ? IslandManager.islandGenerations.get(0) : null;
    }

    /** On the spawn platform, or on the shared island's spawn point. */
    public static BlockPos mainSpawn() {
        IslandGen shared = sharedType();
        // For example, spawnPos(0) at (0,64,0) with a shared spawnPoint of (2,1,-1) gives
        // (2,65,-1).
        return IslandManager.spawnPos(0).offset(shared == null ? BlockPos.ZERO : shared.spawnPoint);
    }

    public static void teleport(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level().getServer().getLevel(VicConfig.baseLevel());
        // The +0.5 centres the player on the block. The target is always the base dimension, with
        // yaw and pitch set to zero.
        player.teleportTo(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
    }

    public static void onJoin(ServerPlayer player) {
        // The flag makes this run once per player per world. Returning early leaves the inventory
        // untouched.
        if (!Protection.isVicWorld(player.level().getServer()) || player.getPersistentData().getBooleanOr(JOINED, false)) return;
        player.getPersistentData().putBoolean(JOINED, true);
        pending.put(player.getUUID(), mainSpawn());
        RegistryOps<Tag> ops = player.level().registryAccess().createSerializationContext(NbtOps.INSTANCE);
        List<String> items = VicConfig.islandSettings.startingItems;
        // Bounded by both the list and the container size, so entries beyond the last slot are
        // ignored.
        for (int slot = 0; slot < Math.min(items.size(), player.getInventory().getContainerSize()); slot++) {
            // An empty entry is a hole that keeps the later items in their slots.
            if (items.get(slot).isBlank()) continue;
            try {
                player.getInventory().setItem(slot, parseItem(items.get(slot).trim(), ops));
            } catch (RuntimeException e) {
                LOG.warn("Skipping starting item '{}': {}", items.get(slot), e.getMessage());
            }
        }
    }

    public static void onRespawn(ServerPlayer player, boolean endConquered) {
        // A bed decides the respawn itself, and leaving the End is no death.
        if (endConquered || player.getRespawnPosition() != null || !Protection.isVicWorld(player.level().getServer())) return;
        IslandManager.Island island = IslandManager.get(player.getUUID());
        // The player's own island home if they have an island, otherwise the shared main spawn.
        pending.put(player.getUUID(), island != null ? IslandManager.home(island) : mainSpawn());
    }

    public static void tick(ServerPlayer player) {
        // remove makes each queued teleport happen only once.
        BlockPos target = pending.remove(player.getUUID());
        if (target != null) teleport(player, target);
    }

    public static void ensureIslands() {
        IslandPlacer.registerDefaults();
        if (server != null) VicStatusPayload.sendAll(server);
    }

    /** The inverse of StartingInvCommand.describe: id[components]*count. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static ItemStack parseItem(String text, RegistryOps<Tag> ops) {
        // The count follows the last '*'. With no '*', the count is 1.
        int star = text.lastIndexOf('*');
        String head = star < 0 ? text : text.substring(0, star);
        int bracket = head.indexOf('[');
        String id = bracket < 0 ? head : head.substring(0, bracket);
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.tryParse(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        // A non-numeric count makes parseInt throw NumberFormatException, which onJoin catches.
        ItemStack stack = new ItemStack(item, star < 0 ? 1 : Integer.parseInt(text.substring(star + 1).trim()));
        // Components end at a comma or the closing bracket outside quotes and nesting.
        int depth = 0;
        boolean quoted = false;
        // Runs only when there is a '[', starting just after it.
        for (int i = bracket + 1, start = i; bracket >= 0 && i < head.length(); i++) {
            char c = head.charAt(i);
            // Inside quotes, a backslash skips the next character, so an escaped quote does not
            // end the string.
            if (c == '\\' && quoted) i++;
            else if (c == '"') quoted = !quoted;
            else if (quoted) continue;
            else if (c == '[' || c == '{') depth++;
            else if ((c == ']' || c == '}') && depth > 0) depth--;
            else if (c == ',' || c == ']') {
                // For example, with minecraft:stone[minecraft:custom_name="A,b",!minecraft:lore]*3
                // the quoted comma is skipped, giving the parts minecraft:custom_name="A,b" and
                // !minecraft:lore, and a count of 3.
                String part = head.substring(start, i);
                start = i + 1;
                boolean removed = part.startsWith("!");
                // A part with neither '!' nor '=' makes substring throw, which onJoin also
                // catches.
                String typeId = removed ? part.substring(1) : part.substring(0, part.indexOf('='));
                DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.tryParse(typeId));
                if (type == null) throw new IllegalArgumentException("unknown component " + typeId);
                if (removed) stack.remove(type);
                else stack.set(type, type.codec().parse(ops, TagParser.parseTag(part.substring(typeId.length() + 1))).getOrThrow());
            }
        }
        return stack;
    }
}
