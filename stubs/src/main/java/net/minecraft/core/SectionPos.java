// Stand-in for Minecraft's chunk section coordinates.
package net.minecraft.core;

public interface SectionPos {
    static int blockToSectionCoord(int block) { return block >> 4; }
}
