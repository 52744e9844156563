package com.daldevia.voidislandcontrol.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;

/**
 * Repaints chunk biomes server-side and re-sends the changed chunks' biomes to the players that can see them.
 */
public final class BiomePainter {

    private BiomePainter() {
    }

    /**
     * Resolves a biome id string to its registered {@link Biome} holder, or {@code null} if blank/invalid/absent.
     */
    public static Holder<Biome> biome(ServerLevel level, String id) {
        if (id == null || id.isBlank()) {
            return null;
        }
        Identifier location = Identifier.tryParse(id.trim());
        if (location == null) {
            return null;
        }
        return level.registryAccess().lookupOrThrow(Registries.BIOME)
                .get(ResourceKey.create(Registries.BIOME, location)).orElse(null);
    }

    /**
     * Paints {@code biome} into every quart cell of the block region {@code [minX..maxX] x [minZ..maxZ]}
     * (inclusive) whose current holder passes {@code filter}, loading the chunks the region touches at full status.
     * No-ops if {@code biome} is {@code null}.
     */
    public static void paint(ServerLevel level, int minX, int minZ, int maxX, int maxZ,
                             Holder<Biome> biome, Predicate<Holder<Biome>> filter) {
        if (biome == null) {
            return;
        }
        // Quart coordinates are block >> 2, e.g. block 5 gives quart 1 (blocks 4..7), so the
        // region widens to whole 4-block cells.
        int qMinX = QuartPos.fromBlock(minX), qMaxX = QuartPos.fromBlock(maxX);
        int qMinZ = QuartPos.fromBlock(minZ), qMaxZ = QuartPos.fromBlock(maxZ);

        List<ChunkAccess> changed = new ArrayList<>();
        // Chunk coordinates are block >> 4, so block -1 falls in chunk -1 and a region crossing a
        // chunk border visits both chunks.
        for (int cz = SectionPos.blockToSectionCoord(minZ); cz <= SectionPos.blockToSectionCoord(maxZ); cz++) {
            for (int cx = SectionPos.blockToSectionCoord(minX); cx <= SectionPos.blockToSectionCoord(maxX); cx++) {
                // Passing true loads or generates the chunk up to FULL status rather than skipping
                // unloaded ones.
                ChunkAccess chunk = level.getChunk(cx, cz, ChunkStatus.FULL, true);
                if (chunk == null) {
                    continue;
                }
                // This is a one-element array because the lambda can only capture effectively
                // final locals.
                boolean[] any = {false};
                // Cells inside the region that pass the filter become `biome`; all others keep their current biome.
                chunk.fillBiomesFromNoise((qx, qy, qz) -> {
                    Holder<Biome> current = chunk.getNoiseBiome(qx, qy, qz);
                    // qy is not bounded, so matching cells are painted over the chunk's full
                    // height.
                    if (qx >= qMinX && qx <= qMaxX && qz >= qMinZ && qz <= qMaxZ && filter.test(current)) {
                        // A cell already holding the target biome is not counted, so a chunk with
                        // no real change is neither marked unsaved nor resent.
                        if (!current.equals(biome)) {
                            any[0] = true;
                        }
                        return biome;
                    }
                    return current;
                });
                if (any[0]) {
                    chunk.markUnsaved();
                    changed.add(chunk);
                }
            }
        }
        // Push the new biomes to players already watching the changed chunks.
        if (!changed.isEmpty()) {
            // One batched resend covers all changed chunks.
            level.getChunkSource().chunkMap.resendBiomesForChunks(changed);
        }
    }
}
