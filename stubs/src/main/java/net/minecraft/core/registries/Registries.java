// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public interface Registries {
    ResourceKey<Registry<Block>> BLOCK = key("block");
    ResourceKey<Registry<MapCodec<? extends ChunkGenerator>>> CHUNK_GENERATOR = key("worldgen/chunk_generator");
    ResourceKey<Registry<MapCodec<? extends BiomeSource>>> BIOME_SOURCE = key("worldgen/biome_source");
    ResourceKey<Registry<Biome>> BIOME = key("worldgen/biome");
    ResourceKey<Registry<NoiseGeneratorSettings>> NOISE_SETTINGS = key("worldgen/noise_settings");
    ResourceKey<Registry<WorldPreset>> WORLD_PRESET = key("worldgen/world_preset");
    ResourceKey<Registry<Level>> DIMENSION = key("dimension");
    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.createRegistryKey(Identifier.parse(name)); }
}
