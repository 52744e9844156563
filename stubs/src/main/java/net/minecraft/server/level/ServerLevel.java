// Stand-in for Minecraft's server level: blocks and block entities in maps, chunks made by its generator on first use.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Long, ChunkAccess> chunks = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator);
    }

    @Override
    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }

    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) {
        long key = ((long) x << 32) ^ (z & 0xffffffffL);
        ChunkAccess chunk = chunks.get(key);
        if (chunk == null && load) {
            chunk = new ChunkAccess(this, x, z);
            // Stored first, so the generator's own writes find the chunk and do not recurse.
            chunks.put(key, chunk);
            ChunkGenerator generator = chunkSource.getGenerator();
            chunk.fillBiomesFromNoise(generator.getBiomeSource().createResolver(null));
            generator.fillFromNoise(chunk);
            generator.buildSurface(chunk);
            generator.applyCarvers(chunk);
            generator.spawnOriginalMobs(chunk);
        }
        return chunk;
    }

    private ChunkAccess chunkAt(BlockPos pos) {
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4, ChunkStatus.FULL, true);
    }

    public BlockState getBlockState(BlockPos pos) {
        chunkAt(pos);
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinY() || pos.getY() > getMaxY()) return false;
        chunkAt(pos);
        BlockPos key = pos.immutable();
        BlockState old = state.isAir() ? blocks.remove(key) : blocks.put(key, state);
        if (old == null || old.getBlock() != state.getBlock()) {
            blockEntities.remove(key);
            BlockEntity entity = state.getBlock().newBlockEntity(key, state);
            if (entity != null) blockEntities.put(key, entity);
        }
        return true;
    }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Holder<Biome> getBiome(BlockPos pos) {
        return chunkAt(pos).getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2);
    }

    public List<ServerPlayer> players() {
        return server.getPlayerList().getPlayers().stream().filter(p -> p.level() == this).toList();
    }
}
