// Stand-in for Minecraft's structure placement settings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings { }
