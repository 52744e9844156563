// Stand-in for Minecraft's single-biome source, used for the nether and end here.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class FixedBiomeSource extends BiomeSource {
    public static final MapCodec<FixedBiomeSource> CODEC = Biome.CODEC.fieldOf("biome").xmap(FixedBiomeSource::new, s -> s.biome);
    private final Holder<Biome> biome;
    public FixedBiomeSource(Holder<Biome> biome) { this.biome = biome; }

    @Override
    protected MapCodec<? extends BiomeSource> codec() { return CODEC; }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() { return Stream.of(biome); }

    @Override
    public BiomeResolver createResolver(Climate.Sampler sampler) { return (x, y, z) -> biome; }
}
