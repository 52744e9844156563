// Stand-in for Minecraft's noise settings: terrain block and height.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Keeps only two of the real settings' many fields.
 */
public record NoiseGeneratorSettings(net.minecraft.world.level.block.Block defaultBlock, int seaLevel) {
    public static final ResourceKey<NoiseGeneratorSettings> OVERWORLD = key("overworld"), NETHER = key("nether"), END = key("end");
    public static final com.mojang.serialization.Codec<Holder<NoiseGeneratorSettings>> CODEC = Registry.holderByNameCodec(Registries.NOISE_SETTINGS);
    static ResourceKey<NoiseGeneratorSettings> key(String name) { return ResourceKey.create(Registries.NOISE_SETTINGS, Identifier.parse(name)); }
}
