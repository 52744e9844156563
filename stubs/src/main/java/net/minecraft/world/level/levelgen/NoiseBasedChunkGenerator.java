// Stand-in for Minecraft's terrain generator: flat terrain up to the settings' height.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.*;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.*;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final MapCodec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource),
            NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(g -> g.settings)).apply(i, i.stable(NoiseBasedChunkGenerator::new)));
    final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }
    public Holder<NoiseGeneratorSettings> generatorSettings() { return settings; }
    protected MapCodec<? extends ChunkGenerator> codec() { return CODEC; }

    public void fillFromNoise(ChunkAccess chunk) {
        var s = settings.value();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = chunk.getMinY(); y <= s.seaLevel(); y++)
                    chunk.setBlockState(new BlockPos(chunk.getMinBlockX() + x, y, chunk.getMinBlockZ() + z), s.defaultBlock());
    }
}
