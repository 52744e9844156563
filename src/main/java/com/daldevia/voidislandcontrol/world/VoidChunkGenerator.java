package com.daldevia.voidislandcontrol.world;

import com.daldevia.voidislandcontrol.config.VicConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

/**
 * A noise generator that, when void, puts no blocks in its chunks; whether it is void is decided with the world.
 */
public class VoidChunkGenerator extends NoiseBasedChunkGenerator {
    public static final MapCodec<VoidChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                    BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource),
                    NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::generatorSettings),
                    Codec.BOOL.optionalFieldOf("void").forGetter(g -> Optional.of(g.isVoid)))
            .apply(i, i.stable(VoidChunkGenerator::new)));

    private final boolean isVoid;

    public VoidChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings, Optional<Boolean> isVoid) {
        super(biomeSource, settings);
        // Absent only for a world being created: nether and end follow their settings, any other is void.
        this.isVoid = isVoid.orElseGet(() -> settings.is(NoiseGeneratorSettings.NETHER) ? VicConfig.worldGenSettings.netherVoid
                : !settings.is(NoiseGeneratorSettings.END) || VicConfig.worldGenSettings.endVoid);
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    // Surface, carvers and mobs need blocks, so without noise they do nothing.
    @Override
    public void fillFromNoise(ChunkAccess chunk) {
        if (!isVoid) super.fillFromNoise(chunk);
    }
}
