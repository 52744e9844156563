// Stand-in for Minecraft's biome source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC = net.minecraft.core.Registry.dispatch(net.minecraft.core.registries.Registries.BIOME_SOURCE, BiomeSource::codec);
    protected abstract MapCodec<? extends BiomeSource> codec();
    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();
    public abstract BiomeResolver createResolver(Climate.Sampler sampler);
    public Set<Holder<Biome>> possibleBiomes() { return collectPossibleBiomes().collect(Collectors.toSet()); }
}
