// Stand-in for Minecraft's chunk source of a server level: its generator and chunk map.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    public final ChunkMap chunkMap = new ChunkMap();
    private final ChunkGenerator generator;
    public ServerChunkCache(ChunkGenerator generator) { this.generator = generator; }
    public ChunkGenerator getGenerator() { return generator; }
}
