// Stand-in for Minecraft's chunk map; no client draws chunks here, so a resend only counts them.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkMap {
    private int resent;
    public void resendBiomesForChunks(List<ChunkAccess> chunks) { resent += chunks.size(); }
    public int resentChunks() { return resent; }
}
