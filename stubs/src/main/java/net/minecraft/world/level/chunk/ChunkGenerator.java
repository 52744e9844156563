// Stand-in for Minecraft's chunk generator.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.*;
import net.minecraft.world.level.biome.BiomeSource;

public abstract class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC = net.minecraft.core.Registry.dispatch(net.minecraft.core.registries.Registries.CHUNK_GENERATOR, ChunkGenerator::codec);
    final BiomeSource biomeSource;
    protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
    protected abstract MapCodec<? extends ChunkGenerator> codec();
    public BiomeSource getBiomeSource() { return biomeSource; }
    public void fillFromNoise(ChunkAccess chunk) { }
    public void buildSurface(ChunkAccess chunk) { }
    public void applyCarvers(ChunkAccess chunk) { }
    public void spawnOriginalMobs(ChunkAccess chunk) { }
}
