// Stand-in for Minecraft's single-biome source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;
import java.util.stream.Stream;
import net.minecraft.core.Holder;

public class FixedBiomeSource extends BiomeSource {
    public static final MapCodec<FixedBiomeSource> CODEC = Biome.CODEC.fieldOf("biome").xmap(FixedBiomeSource::new, s -> s.biome);
    final Holder<Biome> biome;
    public FixedBiomeSource(Holder<Biome> biome) { this.biome = biome; }
    protected MapCodec<? extends BiomeSource> codec() { return CODEC; }
    protected Stream<Holder<Biome>> collectPossibleBiomes() { return Stream.of(biome); }
    public BiomeResolver createResolver(Climate.Sampler sampler) { return (x, y, z) -> biome; }
}
