// Stand-in for Minecraft's climate noise; the stand-in's biome sources need no climate.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() { }
    public static final class Sampler { }
}
