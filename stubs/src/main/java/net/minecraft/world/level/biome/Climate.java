// Stand-in for Minecraft's climate noise.
package net.minecraft.world.level.biome;

public interface Climate {
    interface Sampler { }
}
