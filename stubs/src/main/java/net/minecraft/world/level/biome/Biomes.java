// Stand-in for Minecraft's biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.resources.*;

/**
 * Only three of Minecraft's biome keys.
 */
public interface Biomes {
    ResourceKey<Biome> PLAINS = key("plains"), NETHER_WASTES = key("nether_wastes"), THE_END = key("the_end");
    private static ResourceKey<Biome> key(String name) { return ResourceKey.create(net.minecraft.core.registries.Registries.BIOME, Identifier.parse(name)); }
}
