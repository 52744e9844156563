// Stand-in for Minecraft's biome (its temperature only).
package net.minecraft.world.level.biome;

import net.minecraft.core.*;

public record Biome(float getBaseTemperature) {
    public static final com.mojang.serialization.Codec<Holder<Biome>> CODEC = Registry.holderByNameCodec(net.minecraft.core.registries.Registries.BIOME);
}
