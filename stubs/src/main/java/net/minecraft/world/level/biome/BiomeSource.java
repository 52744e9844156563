// Stand-in for Minecraft's biome source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC = Registry.dispatch(Registries.BIOME_SOURCE, BiomeSource::codec);
    protected abstract MapCodec<? extends BiomeSource> codec();
    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();
    public abstract BiomeResolver createResolver(Climate.Sampler sampler);
}
