// Stand-in for Minecraft's structure template, read from structure files.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.kyori.adventure.nbt.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class StructureTemplate {
    List<StructureBlockInfo> blocks = new ArrayList<>();
    BlockPos size = BlockPos.ZERO;

    public void load(HolderGetter<Block> blockGetter, CompoundTag tag) {
        size = pos(tag.getListOrEmpty("size"));
        // Takes only each palette entry's default state; Minecraft also reads its Properties.
        var palette = tag.getListOrEmpty("palette").stream().map(entry -> blockGetter.get(ResourceKey.create(BuiltInRegistries.BLOCK.key(),
                Identifier.tryParse(((CompoundBinaryTag) entry).getString("Name")))).map(Holder::value).orElse(Blocks.AIR).defaultBlockState()).toList();
        for (var entry : tag.getListOrEmpty("blocks")) {
            var block = (CompoundBinaryTag) entry;
            blocks.add(new StructureBlockInfo(pos(block.getList("pos")), palette.get(block.getInt("state")), new CompoundTag(block.getCompound("nbt"))));
        }
    }
    static BlockPos pos(ListBinaryTag xyz) { return new BlockPos(xyz.getInt(0), xyz.getInt(1), xyz.getInt(2)); }
    public BlockPos getSize() { return size; }

    public List<StructureBlockInfo> filterBlocks(BlockPos pos, StructurePlaceSettings settings, Block block) {
        return blocks.stream().filter(b -> b.state.is(block)).map(b -> new StructureBlockInfo(pos.offset(b.pos), b.state, b.nbt)).toList();
    }

    public void placeInWorld(net.minecraft.server.level.ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Object random, int flags) {
        // Ignores settings, pivot and random, and applies no block entity data.
        blocks.forEach(b -> level.setBlock(pos.offset(b.pos), b.state, flags));
    }
    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) { }
}
