// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    final Path worldDir;
    final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    final PlayerList playerList = new PlayerList(new ArrayList<>());
    final Commands commands = new Commands();
    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    public ServerLevel addLevel(ResourceKey<Level> key, net.minecraft.world.level.chunk.ChunkGenerator generator) {
        levels.put(key, new ServerLevel(this, key, generator));
        return levels.get(key);
    }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public Path getWorldPath(net.minecraft.world.level.storage.LevelResource resource) { return worldDir.resolve(resource.id()).normalize(); }
    public net.minecraft.core.RegistryAccess registryAccess() { return net.minecraft.core.RegistryAccess.INSTANCE; }
    public record PlayerList(List<ServerPlayer> getPlayers) { }
}
