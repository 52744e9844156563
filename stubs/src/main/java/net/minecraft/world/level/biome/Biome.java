// Stand-in for Minecraft's biome; only its temperature is kept.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Biome {
    public static final Codec<Holder<Biome>> CODEC = net.minecraft.core.Registry.holderByNameCodec(net.minecraft.core.registries.Registries.BIOME);
    private final float temperature;
    public Biome(float temperature) { this.temperature = temperature; }
    public float getBaseTemperature() { return temperature; }
}
