// Stand-in for Minecraft's biome lookup.
package net.minecraft.world.level.biome;

public interface BiomeResolver {
    net.minecraft.core.Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ);
}
