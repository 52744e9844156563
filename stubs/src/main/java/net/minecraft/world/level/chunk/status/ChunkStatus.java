// Stand-in for Minecraft's chunk status; only whole chunks are made here.
package net.minecraft.world.level.chunk.status;

public enum ChunkStatus { FULL }
