// Stand-in for Minecraft's world preset (a named world type on the create-world screen).
package net.minecraft.world.level.levelgen.presets;

public class WorldPreset { }
