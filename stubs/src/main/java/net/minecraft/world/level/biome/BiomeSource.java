// Stand-in for Minecraft's biome source.
package net.minecraft.world.level.biome;

import com.mojang.serialization.*;
import com.mojang.serialization.Codec.*;

public abstract class BiomeSource {
    /**
     * Always fails here; the real codec saves and loads biome sources.
     */
    public static final Codec<BiomeSource> CODEC = Codec.of((ops, source) -> unsaved(), (ops, input) -> unsaved());
    static <R> DataResult<R> unsaved() { return DataResult.error(() -> "Biome sources are not saved here"); }
    protected MapCodec<? extends BiomeSource> codec() { return new MapCodec<>(); }
    protected abstract java.util.stream.Stream<net.minecraft.core.Holder<Biome>> collectPossibleBiomes();
    public abstract BiomeResolver createResolver(Climate.Sampler sampler);
}
