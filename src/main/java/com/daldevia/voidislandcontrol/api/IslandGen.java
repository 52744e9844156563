package com.daldevia.voidislandcontrol.api;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * One island type: its name, and where a player lands relative to the island's spawn block.
 */
public abstract class IslandGen {
    public final String identifier;
    public final BlockPos spawnPoint;

    public IslandGen(String identifier, BlockPos spawnPoint) {
        this.identifier = identifier;
        this.spawnPoint = spawnPoint;
    }

    /** Builds the island around {@code spawn}; the surface layer is three blocks below it. */
    public abstract void generate(ServerLevel level, BlockPos spawn);
}
