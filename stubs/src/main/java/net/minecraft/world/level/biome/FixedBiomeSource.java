// Stand-in for Minecraft's single-biome source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;

public class FixedBiomeSource extends BiomeSource {
    public static final MapCodec<FixedBiomeSource> CODEC = Biome.CODEC.fieldOf("biome").xmap(FixedBiomeSource::new, source -> source.biome);
    final Holder<Biome> biome;
    public FixedBiomeSource(Holder<Biome> biome) { this.biome = biome; }
    protected MapCodec<? extends BiomeSource> codec() { return CODEC; }
    protected java.util.stream.Stream<Holder<Biome>> collectPossibleBiomes() { return java.util.stream.Stream.of(biome); }
    public BiomeResolver createResolver(Climate.Sampler sampler) { return (x, y, z) -> biome; }
}
