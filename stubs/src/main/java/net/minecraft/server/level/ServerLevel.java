// Stand-in for Minecraft's server level: blocks in a map, chunks generated on first use.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public class ServerLevel implements Level {
    MinecraftServer server;
    ResourceKey<Level> dimension;
    ChunkGenerator generator;
    Map<BlockPos, BlockState> blocks = new HashMap<>();
    Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();
    public ServerLevel chunkMap = this;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        this.server = server;
        this.dimension = dimension;
        this.generator = generator;
    }
    public ResourceKey<Level> dimension() { return dimension; }
    public MinecraftServer getServer() { return server; }
    public BuiltInRegistries registryAccess() { return BuiltInRegistries.ACCESS; }
    public ServerLevel getChunkSource() { return this; }
    public ChunkGenerator getGenerator() { return generator; }
    /**
     * Does nothing; Minecraft sends the chunks' biomes to clients.
     */
    public void resendBiomesForChunks(List<ChunkAccess> chunks) { }
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }

    /**
     * Generates any missing chunk whatever status or load say; Minecraft gives null when load is
     * false and the chunk is absent.
     */
    public ChunkAccess getChunk(int x, int z, Object status, boolean load) {
        var key = List.of(x, z);
        if (!chunks.containsKey(key)) {
            var chunk = new ChunkAccess(this, x, z, new Holder<?>[16]);
            // Stored first, for the generator's own writes.
            chunks.put(key, chunk);
            chunk.fillBiomesFromNoise(generator.getBiomeSource().createResolver(null));
            generator.fillFromNoise(chunk);
        }
        return chunks.get(key);
    }
    ChunkAccess chunkAt(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4, null, true); }

    public BlockState getBlockState(BlockPos pos) {
        chunkAt(pos);
        return blocks.getOrDefault(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores flags: no neighbour updates or client sync, unlike Minecraft.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        chunkAt(pos);
        var key = pos.immutable();
        var old = state.isAir() ? blocks.remove(key) : blocks.put(key, state);
        if (old == null || !old.is(state.getBlock())) blockEntities.put(key, state.getBlock().newBlockEntity());
    }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos) { return chunkAt(pos).getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2); }
}
