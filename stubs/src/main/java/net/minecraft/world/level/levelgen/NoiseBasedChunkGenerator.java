// Stand-in for Minecraft's terrain generator: flat terrain up to sea level.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.*;
import net.minecraft.world.level.chunk.*;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(net.minecraft.world.level.biome.BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }
    public Holder<NoiseGeneratorSettings> generatorSettings() { return settings; }

    /**
     * Fills flat columns of the default block up to sea level, with no noise, caves or water.
     */
    public void fillFromNoise(ChunkAccess chunk) {
        var level = chunk.level();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = level.getMinY(); y <= settings.value().seaLevel(); y++)
                    level.setBlock(new BlockPos(chunk.x() * 16 + x, y, chunk.z() * 16 + z), settings.value().defaultBlock().defaultBlockState(), 2);
    }
}
