// Stand-in for Minecraft's biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains"), DESERT = key("desert"), SNOWY_PLAINS = key("snowy_plains"),
            NETHER_WASTES = key("nether_wastes"), THE_END = key("the_end");
    static ResourceKey<Biome> key(String name) { return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }
}
