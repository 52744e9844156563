// Stand-in for Minecraft's structure placement settings; none apply here.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings { }
