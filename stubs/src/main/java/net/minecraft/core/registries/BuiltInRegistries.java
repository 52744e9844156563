// Stand-in for Minecraft's registries and the registry access that finds them.
package net.minecraft.core.registries;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;

@SuppressWarnings("unchecked")
public enum BuiltInRegistries {
    ACCESS;

    static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Block> BLOCK = create("block");
    public static final Registry<Item> ITEM = create("item");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create("data_component_type");
    public static final Registry<Biome> BIOME = create("worldgen/biome");
    public static final Registry<NoiseGeneratorSettings> NOISE_SETTINGS = create("worldgen/noise_settings");

    static {
        try {
            for (var field : Blocks.class.getFields()) {
                var id = id(field.getName().toLowerCase(Locale.ROOT));
                BLOCK.register(id, (Block) field.get(null));
                ITEM.register(id, new Item(BLOCK.getValue(id)));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        // Only these two items besides block items; Minecraft registers its whole item list.
        for (var item : List.of("iron_sword", "stick")) ITEM.register(id(item), new Item(null));
        Map.of("damage", Codec.INT, "custom_name", Codec.STRING).forEach((name, codec) -> DATA_COMPONENT_TYPE.register(id(name), new DataComponentType<>(codec)));
        // Biomes here are built in with fixed temperatures; Minecraft loads them from data packs.
        Map.of("plains", 0.8f, "desert", 2f, "snowy_plains", 0f, "nether_wastes", 2f, "the_end", 0.5f).forEach((name, temperature) -> BIOME.register(id(name), new Biome(temperature)));
        Map.of("overworld", new NoiseGeneratorSettings(Blocks.STONE, 63), "nether", new NoiseGeneratorSettings(Blocks.NETHERRACK, 32),
                "end", new NoiseGeneratorSettings(Blocks.END_STONE, 48)).forEach((name, settings) -> NOISE_SETTINGS.register(id(name), settings));
        // Mods' codecs go here.
        create("worldgen/chunk_generator");
        create("worldgen/biome_source");
    }

    static Identifier id(String path) { return Identifier.parse(path); }

    static <T> Registry<T> create(String name) {
        var registry = new Registry<T>(new ResourceKey<>(id("root"), id(name)), new LinkedHashMap<>());
        ALL.put(registry.key(), registry);
        return registry;
    }

    /**
     * Unknown keys give null; Minecraft's lookupOrThrow throws.
     */
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) { return (Registry<T>) ALL.get(key); }

    // Any ops here already finds the registries.
    public <V> RegistryOps<V> createSerializationContext(RegistryOps<V> ops) { return ops; }
}
