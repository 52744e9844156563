// Stand-in for Minecraft's structure placement settings; the stand-in places without rotation or mirroring.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings { }
