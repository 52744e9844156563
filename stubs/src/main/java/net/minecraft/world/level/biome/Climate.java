// Stand-in for Minecraft's climate noise, which nothing here needs.
package net.minecraft.world.level.biome;

public final class Climate {
    public static final class Sampler { }
}
