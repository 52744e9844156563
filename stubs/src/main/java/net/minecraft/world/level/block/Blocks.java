// Stand-in for Minecraft's block list; BuiltInRegistries registers each field under its lower-case name.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block DIRT = new Block();
    public static final Block COARSE_DIRT = new Block();
    public static final Block GRASS_BLOCK = new Block();
    public static final Block COBBLESTONE = new Block();
    public static final Block BEDROCK = new Block();
    public static final Block SAND = new Block();
    public static final Block RED_SAND = new Block();
    public static final Block SANDSTONE = new Block();
    public static final Block RED_SANDSTONE = new Block();
    public static final Block CACTUS = new Block();
    public static final Block PACKED_ICE = new Block();
    public static final Block SNOW_BLOCK = new Block();
    public static final Block SNOW = new Block();
    public static final Block PUMPKIN = new Block();
    public static final Block OAK_PLANKS = new Block();
    public static final Block SPRUCE_PLANKS = new Block();
    public static final Block BIRCH_PLANKS = new Block();
    public static final Block JUNGLE_PLANKS = new Block();
    public static final Block ACACIA_PLANKS = new Block();
    public static final Block DARK_OAK_PLANKS = new Block();
    public static final Block WATER = new Block();
    public static final Block TRIPWIRE = new Block();
    public static final Block OAK_LOG = new Block();
    public static final Block OAK_SAPLING = new Block();
    public static final Block STRUCTURE_BLOCK = new Block();
    public static final Block NETHERRACK = new Block();
    public static final Block END_STONE = new Block();
    public static final Block OAK_LEAVES = new LeavesBlock();
    public static final Block COMMAND_BLOCK = new CommandBlock();
    public static final Block REPEATING_COMMAND_BLOCK = new CommandBlock();
    public static final Block CHAIN_COMMAND_BLOCK = new CommandBlock();
    public static final Block CHEST = new Block() {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BlockEntity(pos, state); }
    };
    private Blocks() { }
}
