// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public record MinecraftServer(Path worldDir, Map<ResourceKey<Level>, ServerLevel> levels, PlayerList getPlayerList, Commands getCommands) {
    /**
     * Starts with an empty dispatcher, without Minecraft's vanilla commands.
     */
    public MinecraftServer(Path worldDir) { this(worldDir, new HashMap<>(), new PlayerList(new ArrayList<>()), new Commands(new com.mojang.brigadier.CommandDispatcher<>())); }
    /**
     * Not in Minecraft, whose server creates its own levels.
     */
    public void addLevel(ResourceKey<Level> key, net.minecraft.world.level.chunk.ChunkGenerator generator) { levels.put(key, new ServerLevel(this, key, generator)); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Path getWorldPath(net.minecraft.world.level.storage.LevelResource resource) { return worldDir.resolve(resource.id()).normalize(); }
    public record PlayerList(List<ServerPlayer> getPlayers) { }
}
