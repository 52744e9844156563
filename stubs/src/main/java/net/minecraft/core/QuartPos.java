// Stand-in for Minecraft's quart (4-block biome cell) coordinates.
package net.minecraft.core;

public final class QuartPos {
    public static int fromBlock(int block) { return block >> 2; }
}
