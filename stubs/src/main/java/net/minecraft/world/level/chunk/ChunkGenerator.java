// Stand-in for Minecraft's chunk generator.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.*;
import net.minecraft.world.level.biome.*;

public abstract class ChunkGenerator {
    BiomeSource biomeSource;
    protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
    protected MapCodec<? extends ChunkGenerator> codec() { return new MapCodec<>(); }
    public BiomeSource getBiomeSource() { return biomeSource; }
    /**
     * Does nothing here; real generators fill terrain asynchronously.
     */
    public void fillFromNoise(ChunkAccess chunk) { }
}
