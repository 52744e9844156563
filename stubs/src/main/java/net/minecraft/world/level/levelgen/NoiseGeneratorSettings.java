// Stand-in for Minecraft's noise settings: the terrain block and the height the stand-in terrain reaches.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(BlockState defaultBlock, int seaLevel) {
    public static final ResourceKey<NoiseGeneratorSettings> OVERWORLD = key("overworld");
    public static final ResourceKey<NoiseGeneratorSettings> NETHER = key("nether");
    public static final ResourceKey<NoiseGeneratorSettings> END = key("end");
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = net.minecraft.core.Registry.holderByNameCodec(Registries.NOISE_SETTINGS);

    private static ResourceKey<NoiseGeneratorSettings> key(String name) {
        return ResourceKey.create(Registries.NOISE_SETTINGS, Identifier.withDefaultNamespace(name));
    }
}
