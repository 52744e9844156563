// Stand-in for Minecraft's single-biome source.
package net.minecraft.world.level.biome;

import java.util.stream.*;
import net.minecraft.core.*;

public class FixedBiomeSource extends BiomeSource {
    Holder<Biome> biome;
    public FixedBiomeSource(Holder<Biome> biome) { this.biome = biome; }
    protected Stream<Holder<Biome>> collectPossibleBiomes() { return Stream.of(biome); }
    public BiomeResolver createResolver(Climate.Sampler sampler) { return (x, y, z) -> biome; }
}
