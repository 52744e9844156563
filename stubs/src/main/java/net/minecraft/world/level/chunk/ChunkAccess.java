// Stand-in for Minecraft's chunk: its biome cells; blocks live in the level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.*;

// Cell i is at x i % 4, z i / 4 % 4 and height i / 16 (in 4-block steps) of the chunk.
public record ChunkAccess(ServerLevel level, int x, int z, Holder<?>[] biomes) {
    public ChunkAccess(ServerLevel level, int x, int z) { this(level, x, z, new Holder<?>[(level.getMaxY() - level.getMinY() + 1) / 4 * 16]); }
    public int getMinBlockX() { return x * 16; }
    public int getMinBlockZ() { return z * 16; }
    public int getMinY() { return level.getMinY(); }

    // Quart coordinates are absolute; heights past the level's ends use its end cells.
    @SuppressWarnings("unchecked")
    public Holder<Biome> getNoiseBiome(int qx, int qy, int qz) {
        int y = Math.max(0, Math.min(biomes.length / 16 - 1, qy - getMinY() / 4));
        return (Holder<Biome>) biomes[(y * 4 + (qz & 3)) * 4 + (qx & 3)];
    }

    public void fillBiomesFromNoise(BiomeResolver resolver) {
        for (int i = 0; i < biomes.length; i++) biomes[i] = resolver.getNoiseBiome(x * 4 + i % 4, getMinY() / 4 + i / 16, z * 4 + i / 4 % 4);
    }
    public void setBlockState(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { level.setBlock(pos, state, 2); }
    // Nothing here is saved, so there is nothing to mark.
    public void markUnsaved() { }
}
