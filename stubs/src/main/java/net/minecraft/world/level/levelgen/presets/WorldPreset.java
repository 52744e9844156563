// Stand-in for Minecraft's world preset.
package net.minecraft.world.level.levelgen.presets;

public class WorldPreset { }
