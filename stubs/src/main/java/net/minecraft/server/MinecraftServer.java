// Stand-in for Minecraft's server: its levels, players, commands and world folder.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    public ServerLevel addLevel(ResourceKey<Level> key, ChunkGenerator generator) {
        ServerLevel level = new ServerLevel(this, key, generator);
        levels.put(key, level);
        return level;
    }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()).normalize(); }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null); }
}
