package com.daldevia.voidislandcontrol.world;

import com.daldevia.voidislandcontrol.config.VicConfig;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

/**
 * Fills the whole world with a single biome chosen by {@code worldGenSettings.worldBiome}, falling back to the
 * codec's {@code fallback} biome when the configured id is blank, malformed or not registered.
 *
 * <p>The biome is resolved lazily on first query and then cached.
 */
public class ConfigBiomeSource extends BiomeSource implements BiomeResolver {
    /**
     * Only the fallback is serialized; the configured biome is read from config at runtime, never
     * stored with the world.
     */
    public static final MapCodec<ConfigBiomeSource> CODEC = RecordCodecBuilder.mapCodec(
            i -> i.group(
                            RegistryOps.retrieveGetter(Registries.BIOME),
                            Biome.CODEC.fieldOf("fallback").forGetter(s -> s.fallback)
                    )
                    .apply(i, i.stable(ConfigBiomeSource::new)));

    private final HolderGetter<Biome> biomes;
    private final Holder<Biome> fallback;

    public ConfigBiomeSource(HolderGetter<Biome> biomes, Holder<Biome> fallback) {
        this.biomes = biomes;
        this.fallback = fallback;
    }

    /** Cached result of {@link #biome()}; {@code null} until the first query. */
    private volatile Holder<Biome> resolved;

    private Holder<Biome> biome() {
        Holder<Biome> result = resolved;
        if (result == null) {
            // Configured biome if it resolves, else the fallback.
            result = fallback;
            // A null config value is handled the same way as a blank one.
            Identifier id = Identifier.tryParse(VicConfig.worldGenSettings.worldBiome == null ? "" : VicConfig.worldGenSettings.worldBiome.trim());
            if (id != null) {
                Optional<Holder.Reference<Biome>> found = biomes.get(ResourceKey.create(Registries.BIOME, id));
                if (found.isPresent()) {
                    result = found.get();
                }
            }
            // The first resolution is kept, so config edits made after the first query have no
            // effect on this instance.
            resolved = result;
        }
        return result;
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        // The source advertises exactly one biome, the same one every query returns.
        return Stream.of(biome());
    }

    @Override
    public BiomeResolver createResolver(Climate.Sampler sampler) {
        // The climate sampler is ignored because no position needs climate data.
        return this;
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
        return biome();
    }
}
