// Stand-in for Minecraft's registries; the data-driven ones (biomes, noise settings, presets) live here too.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public final class BuiltInRegistries {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR = create(Registries.CHUNK_GENERATOR);
    public static final Registry<MapCodec<? extends BiomeSource>> BIOME_SOURCE = create(Registries.BIOME_SOURCE);
    public static final Registry<Biome> BIOME = create(Registries.BIOME);
    public static final Registry<NoiseGeneratorSettings> NOISE_SETTINGS = create(Registries.NOISE_SETTINGS);
    public static final Registry<WorldPreset> WORLD_PRESET = create(Registries.WORLD_PRESET);

    static {
        // Blocks and components are read off their holder classes here, so those classes never
        // reach back into this one while it is being set up.
        try {
            for (java.lang.reflect.Field f : Blocks.class.getFields()) {
                Identifier id = Identifier.withDefaultNamespace(f.getName().toLowerCase(java.util.Locale.ROOT));
                Block block = (Block) f.get(null);
                BLOCK.register(id, block);
                ITEM.register(id, new Item(block));
            }
            for (java.lang.reflect.Field f : DataComponents.class.getFields()) {
                DATA_COMPONENT_TYPE.register(Identifier.withDefaultNamespace(f.getName().toLowerCase(java.util.Locale.ROOT)),
                        (DataComponentType<?>) f.get(null));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        for (String item : new String[] {"iron_sword", "bread", "stick"}) {
            ITEM.register(Identifier.withDefaultNamespace(item), new Item(null));
        }
        BIOME.register(Biomes.PLAINS.identifier(), new Biome(0.8f));
        BIOME.register(Biomes.DESERT.identifier(), new Biome(2.0f));
        BIOME.register(Biomes.SNOWY_PLAINS.identifier(), new Biome(0.0f));
        BIOME.register(Biomes.NETHER_WASTES.identifier(), new Biome(2.0f));
        BIOME.register(Biomes.THE_END.identifier(), new Biome(0.5f));
        NOISE_SETTINGS.register(NoiseGeneratorSettings.OVERWORLD.identifier(), new NoiseGeneratorSettings(Blocks.STONE.defaultBlockState(), 63));
        NOISE_SETTINGS.register(NoiseGeneratorSettings.NETHER.identifier(), new NoiseGeneratorSettings(Blocks.NETHERRACK.defaultBlockState(), 32));
        NOISE_SETTINGS.register(NoiseGeneratorSettings.END.identifier(), new NoiseGeneratorSettings(Blocks.END_STONE.defaultBlockState(), 48));
        WORLD_PRESET.register(Identifier.withDefaultNamespace("normal"), new WorldPreset());
        WORLD_PRESET.register(Identifier.withDefaultNamespace("flat"), new WorldPreset());
        CHUNK_GENERATOR.register(Identifier.withDefaultNamespace("noise"), net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator.CODEC);
        BIOME_SOURCE.register(Identifier.withDefaultNamespace("fixed"), net.minecraft.world.level.biome.FixedBiomeSource.CODEC);
    }
    private BuiltInRegistries() { }

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        ALL.put(key, registry);
        return registry;
    }
}
