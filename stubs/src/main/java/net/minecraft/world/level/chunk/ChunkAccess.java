// Stand-in for Minecraft's chunk: its biome cells (4x4 per 4 blocks of height); blocks live in the level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    private final ServerLevel level;
    private final int x;
    private final int z;
    private final Holder<?>[] biomes;
    private boolean unsaved;

    public ChunkAccess(ServerLevel level, int x, int z) {
        this.level = level;
        this.x = x;
        this.z = z;
        this.biomes = new Holder<?>[16 * ((level.getMaxY() - level.getMinY() + 1) >> 2)];
    }
    public int getMinBlockX() { return x << 4; }
    public int getMinBlockZ() { return z << 4; }
    public int getMinY() { return level.getMinY(); }

    // Quart coordinates are absolute; heights past the level's ends use its end cells.
    private int index(int qx, int qy, int qz) {
        int cells = biomes.length / 16;
        int y = Math.max(0, Math.min(cells - 1, qy - (level.getMinY() >> 2)));
        return (y * 4 + (qz & 3)) * 4 + (qx & 3);
    }

    @SuppressWarnings("unchecked")
    public Holder<Biome> getNoiseBiome(int qx, int qy, int qz) { return (Holder<Biome>) biomes[index(qx, qy, qz)]; }

    public void fillBiomesFromNoise(BiomeResolver resolver) {
        int minQy = level.getMinY() >> 2;
        for (int qy = minQy; qy < minQy + biomes.length / 16; qy++) {
            for (int qz = z * 4; qz < z * 4 + 4; qz++) {
                for (int qx = x * 4; qx < x * 4 + 4; qx++) {
                    biomes[index(qx, qy, qz)] = resolver.getNoiseBiome(qx, qy, qz);
                }
            }
        }
    }
    public void setBlockState(BlockPos pos, BlockState state) { level.setBlock(pos, state, Block.UPDATE_CLIENTS); }
    public void markUnsaved() { unsaved = true; }
    public boolean isUnsaved() { return unsaved; }
}
