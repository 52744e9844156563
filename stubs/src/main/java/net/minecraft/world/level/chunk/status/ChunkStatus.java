// Stand-in for Minecraft's chunk generation status; the stand-in only makes whole chunks.
package net.minecraft.world.level.chunk.status;

public final class ChunkStatus {
    public static final ChunkStatus FULL = new ChunkStatus();
    private ChunkStatus() { }
}
