// Stand-in for Minecraft's biome; only its temperature is kept.
package net.minecraft.world.level.biome;

import net.minecraft.core.*;

public final class Biome {
    public static final com.mojang.serialization.Codec<Holder<Biome>> CODEC =
            Registry.holderByNameCodec(net.minecraft.core.registries.Registries.BIOME);
    final float temperature;
    public Biome(float temperature) { this.temperature = temperature; }
    public float getBaseTemperature() { return temperature; }
}
