// Stand-in for Minecraft's registries.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;

public final class BuiltInRegistries {
    public static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Block> BLOCK = create("block");
    public static final Registry<Item> ITEM = create("item");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create("data_component_type");
    public static final Registry<Biome> BIOME = create("worldgen/biome");
    public static final Registry<NoiseGeneratorSettings> NOISE_SETTINGS = create("worldgen/noise_settings");

    // Blocks are read off their class, so it never reaches back here while it is set up.
    static {
        try {
            for (var field : Blocks.class.getFields()) {
                var id = id(field.getName().toLowerCase(Locale.ROOT));
                BLOCK.register(id, (Block) field.get(null));
                ITEM.register(id, new Item(BLOCK.getValue(id)));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        for (var item : List.of("iron_sword", "stick")) ITEM.register(id(item), new Item(null));
        DATA_COMPONENT_TYPE.register(id("damage"), new DataComponentType<>(Codec.INT));
        DATA_COMPONENT_TYPE.register(id("custom_name"), new DataComponentType<>(Codec.STRING.xmap(net.minecraft.network.chat.Component::literal, Object::toString)));
        BIOME.register(id("plains"), new Biome(0.8f));
        BIOME.register(id("desert"), new Biome(2));
        BIOME.register(id("snowy_plains"), new Biome(0));
        BIOME.register(id("nether_wastes"), new Biome(2));
        BIOME.register(id("the_end"), new Biome(0.5f));
        NOISE_SETTINGS.register(id("overworld"), new NoiseGeneratorSettings(Blocks.STONE.defaultBlockState(), 63));
        NOISE_SETTINGS.register(id("nether"), new NoiseGeneratorSettings(Blocks.NETHERRACK.defaultBlockState(), 32));
        NOISE_SETTINGS.register(id("end"), new NoiseGeneratorSettings(Blocks.END_STONE.defaultBlockState(), 48));
        // Mods' codecs go here.
        create("worldgen/chunk_generator");
        create("worldgen/biome_source");
    }

    static Identifier id(String path) { return Identifier.parse(path); }

    static <T> Registry<T> create(String name) {
        var key = ResourceKey.<T>createRegistryKey(id(name));
        var registry = new Registry<>(key);
        ALL.put(key, registry);
        return registry;
    }
}
