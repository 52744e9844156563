// Stand-in for Minecraft's biome source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import net.minecraft.core.*;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC = Registry.dispatch(net.minecraft.core.registries.Registries.BIOME_SOURCE, BiomeSource::codec);
    protected abstract MapCodec<? extends BiomeSource> codec();
    protected abstract java.util.stream.Stream<Holder<Biome>> collectPossibleBiomes();
    public abstract BiomeResolver createResolver(Climate.Sampler sampler);
}
