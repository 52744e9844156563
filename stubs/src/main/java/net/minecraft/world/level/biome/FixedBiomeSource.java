// Stand-in for Minecraft's single-biome source.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class FixedBiomeSource extends BiomeSource {
    final Holder<Biome> biome;
    public FixedBiomeSource(Holder<Biome> biome) { this.biome = biome; }
    protected java.util.stream.Stream<Holder<Biome>> collectPossibleBiomes() { return java.util.stream.Stream.of(biome); }
    public BiomeResolver createResolver(Climate.Sampler sampler) { return (x, y, z) -> biome; }
}
