// Stand-in for Minecraft's biome cell coordinates.
package net.minecraft.core;

public interface QuartPos {
    static int fromBlock(int block) { return block >> 2; }
}
