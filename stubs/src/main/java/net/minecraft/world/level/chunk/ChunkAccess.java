// Stand-in for Minecraft's chunk: its biome cells; blocks live in the level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;

/**
 * Holds one 4×4 biome layer, so qy is ignored, unlike Minecraft's height-aware lookup.
 */
public record ChunkAccess(net.minecraft.server.level.ServerLevel level, int x, int z, Holder<?>[] biomes) {
    @SuppressWarnings("unchecked")
    public Holder<Biome> getNoiseBiome(int qx, int qy, int qz) { return (Holder<Biome>) biomes[(qz & 3) * 4 + (qx & 3)]; }

    public void fillBiomesFromNoise(BiomeResolver resolver) {
        for (int i = 0; i < 16; i++) biomes[i] = resolver.getNoiseBiome(x * 4 + i % 4, 0, z * 4 + i / 4);
    }
    public void markUnsaved() { }
}
