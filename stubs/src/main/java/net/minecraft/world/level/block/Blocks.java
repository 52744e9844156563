// Stand-in for Minecraft's block list.
package net.minecraft.world.level.block;

public interface Blocks {
    /**
     * Most blocks here have no state properties; real ones such as SNOW and CHEST have several.
     */
    Block AIR = new Block(), STONE = new Block(), DIRT = new Block(), COARSE_DIRT = new Block(),
            GRASS_BLOCK = new Block(), BEDROCK = new Block(), SAND = new Block(), RED_SAND = new Block(),
            SANDSTONE = new Block(), RED_SANDSTONE = new Block(), CACTUS = new Block(), PACKED_ICE = new Block(),
            SNOW_BLOCK = new Block(), SNOW = new Block(), PUMPKIN = new Block(), OAK_PLANKS = new Block(), SPRUCE_PLANKS = new Block(),
            BIRCH_PLANKS = new Block(), JUNGLE_PLANKS = new Block(), ACACIA_PLANKS = new Block(), DARK_OAK_PLANKS = new Block(),
            WATER = new Block(), TRIPWIRE = new Block(), OAK_LOG = new Block(), OAK_SAPLING = new Block(), CHEST = new Block(),
            STRUCTURE_BLOCK = new Block(), NETHERRACK = new Block(), END_STONE = new Block(), OAK_LEAVES = new LeavesBlock(),
            COMMAND_BLOCK = new CommandBlock(), REPEATING_COMMAND_BLOCK = new CommandBlock(), CHAIN_COMMAND_BLOCK = new CommandBlock();
}
