// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.presets.*;

/**
 * Holds six keys; Minecraft's Registries declares many more.
 */
public interface Registries {
    ResourceKey<Registry<MapCodec<? extends ChunkGenerator>>> CHUNK_GENERATOR = key("worldgen/chunk_generator");
    ResourceKey<Registry<MapCodec<? extends BiomeSource>>> BIOME_SOURCE = key("worldgen/biome_source");
    ResourceKey<Registry<Biome>> BIOME = key("worldgen/biome");
    ResourceKey<Registry<NoiseGeneratorSettings>> NOISE_SETTINGS = key("worldgen/noise_settings");
    ResourceKey<Registry<WorldPreset>> WORLD_PRESET = key("worldgen/world_preset");
    ResourceKey<Registry<Level>> DIMENSION = key("dimension");
    private static <T> ResourceKey<Registry<T>> key(String name) { return new ResourceKey<>(Identifier.parse("root"), Identifier.parse(name)); }
}
