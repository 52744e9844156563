// Stand-in for Minecraft's registries, including the data-driven ones.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public final class BuiltInRegistries {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<Biome> BIOME = create(Registries.BIOME);
    public static final Registry<NoiseGeneratorSettings> NOISE_SETTINGS = create(Registries.NOISE_SETTINGS);
    public static final Registry<WorldPreset> WORLD_PRESET = create(Registries.WORLD_PRESET);

    static {
        // Blocks are read off their holder class here, so that class never reaches back into this one while it is being set up.
        try {
            for (var field : Blocks.class.getFields()) {
                Identifier id = id(field.getName().toLowerCase(Locale.ROOT));
                Block block = (Block) field.get(null);
                BLOCK.register(id, block);
                ITEM.register(id, new Item(block));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        for (String item : List.of("iron_sword", "bread", "stick")) ITEM.register(id(item), new Item(null));
        DATA_COMPONENT_TYPE.register(id("damage"), new DataComponentType<>(Codec.INT));
        DATA_COMPONENT_TYPE.register(id("custom_name"), new DataComponentType<>(Codec.STRING.xmap(Component::literal, Component::getString)));
        BIOME.register(Biomes.PLAINS.identifier(), new Biome(0.8f));
        BIOME.register(Biomes.DESERT.identifier(), new Biome(2));
        BIOME.register(Biomes.SNOWY_PLAINS.identifier(), new Biome(0));
        BIOME.register(Biomes.NETHER_WASTES.identifier(), new Biome(2));
        BIOME.register(Biomes.THE_END.identifier(), new Biome(0.5f));
        NOISE_SETTINGS.register(NoiseGeneratorSettings.OVERWORLD.identifier(), new NoiseGeneratorSettings(Blocks.STONE.defaultBlockState(), 63));
        NOISE_SETTINGS.register(NoiseGeneratorSettings.NETHER.identifier(), new NoiseGeneratorSettings(Blocks.NETHERRACK.defaultBlockState(), 32));
        NOISE_SETTINGS.register(NoiseGeneratorSettings.END.identifier(), new NoiseGeneratorSettings(Blocks.END_STONE.defaultBlockState(), 48));
        WORLD_PRESET.register(id("normal"), new WorldPreset());
        WORLD_PRESET.register(id("flat"), new WorldPreset());
        create(Registries.CHUNK_GENERATOR).register(id("noise"), NoiseBasedChunkGenerator.CODEC);
        create(Registries.BIOME_SOURCE).register(id("fixed"), FixedBiomeSource.CODEC);
    }

    private static Identifier id(String path) { return Identifier.withDefaultNamespace(path); }

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        ALL.put(key, registry);
        return registry;
    }
}
