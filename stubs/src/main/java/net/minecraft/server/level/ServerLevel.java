// Stand-in for Minecraft's server level; its generator makes each chunk on first use.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ServerLevel extends Level {
    final MinecraftServer server;
    final ServerChunkCache chunkSource;
    final Map<BlockPos, BlockState> blocks = new HashMap<>();
    final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    final Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();

    public ServerLevel(MinecraftServer server, net.minecraft.resources.ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension);
        this.server = server;
        chunkSource = new ServerChunkCache(generator);
    }
    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }

    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) {
        var key = List.of(x, z);
        if (load && !chunks.containsKey(key)) {
            var chunk = new ChunkAccess(this, x, z);
            // Stored first, so the generator's own writes find the chunk and do not recurse.
            chunks.put(key, chunk);
            var generator = chunkSource.generator;
            chunk.fillBiomesFromNoise(generator.getBiomeSource().createResolver(null));
            generator.fillFromNoise(chunk);
            generator.buildSurface(chunk);
            generator.applyCarvers(chunk);
            generator.spawnOriginalMobs(chunk);
        }
        return chunks.get(key);
    }
    ChunkAccess chunkAt(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4, ChunkStatus.FULL, true); }

    public BlockState getBlockState(BlockPos pos) {
        chunkAt(pos);
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinY() || pos.getY() > getMaxY()) return false;
        chunkAt(pos);
        var key = pos.immutable();
        var old = state.isAir() ? blocks.remove(key) : blocks.put(key, state);
        // Another block brings a block entity of its own, or none.
        if (old == null || !old.is(state.getBlock())) blockEntities.compute(key, (k, e) -> state.getBlock().newBlockEntity());
        return true;
    }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos) {
        return chunkAt(pos).getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2);
    }

    public static class ServerChunkCache {
        public final ChunkMap chunkMap = new ChunkMap();
        final ChunkGenerator generator;
        ServerChunkCache(ChunkGenerator generator) { this.generator = generator; }
        public ChunkGenerator getGenerator() { return generator; }
    }

    // No client draws chunks here, so a resend has nothing to do.
    public static class ChunkMap { public void resendBiomesForChunks(List<ChunkAccess> chunks) { } }
}
