package com.daldevia.voidislandcontrol.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModList;

/**
 * Garden of Glass support, active while Botania is loaded.
 */
public final class GoGSupport {

    private GoGSupport() {
    }

    public static boolean enabled() {
        return ModList.get().isLoaded("botania");
    }

    /** A 3x3 dirt plate on the surface layer, grass in its middle and an oak sapling on that. */
    public static void spawn(ServerLevel level, BlockPos spawn) {
        BlockPos surface = spawn.below(3);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                Block block = x == 0 && z == 0 ? Blocks.GRASS_BLOCK : Blocks.DIRT;
                level.setBlock(surface.offset(x, 0, z), block.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
        level.setBlock(surface.above(), Blocks.OAK_SAPLING.defaultBlockState(), Block.UPDATE_CLIENTS);
    }
}
