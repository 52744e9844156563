// Stand-in for Minecraft's structure template, read from the game's structure file layout.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    final List<StructureBlockInfo> blocks = new ArrayList<>();
    BlockPos size = BlockPos.ZERO;

    public void load(HolderGetter<Block> blockGetter, CompoundTag tag) {
        size = pos(tag.getListOrEmpty("size"));
        var palette = tag.getListOrEmpty("palette").stream().map(t -> state((CompoundTag) t, blockGetter)).toList();
        blocks.clear();
        for (Tag t : tag.getListOrEmpty("blocks")) {
            var block = (CompoundTag) t;
            blocks.add(new StructureBlockInfo(pos(block.getListOrEmpty("pos")), palette.get(block.getIntOr("state", 0)),
                    block.getCompound("nbt").orElse(null)));
        }
    }
    static BlockPos pos(ListTag xyz) { return new BlockPos(xyz.getIntOr(0, 0), xyz.getIntOr(1, 0), xyz.getIntOr(2, 0)); }

    // Unknown block ids read as air and unknown property values keep the default, as the game does.
    @SuppressWarnings({"rawtypes", "unchecked"})
    static BlockState state(CompoundTag entry, HolderGetter<Block> blockGetter) {
        var block = Optional.ofNullable(Identifier.tryParse(entry.getStringOr("Name", "")))
                .flatMap(id -> blockGetter.get(ResourceKey.create(net.minecraft.core.registries.Registries.BLOCK, id)))
                .map(Holder::value).orElse(Blocks.AIR);
        var state = block.defaultBlockState();
        var props = entry.getCompoundOrEmpty("Properties");
        for (Block.Property p : block.getProperties()) {
            var value = p.getValue(props.getStringOr(p.getName(), ""));
            if (value != null) state = state.setValue(p, value);
        }
        return state;
    }
    public BlockPos getSize() { return size; }

    public List<StructureBlockInfo> filterBlocks(BlockPos pos, StructurePlaceSettings settings, Block block) {
        return blocks.stream().filter(b -> b.state.is(block)).map(b -> new StructureBlockInfo(pos.offset(b.pos), b.state, b.nbt)).toList();
    }

    public boolean placeInWorld(net.minecraft.server.level.ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                                net.minecraft.util.RandomSource random, int flags) {
        blocks.forEach(b -> level.setBlock(pos.offset(b.pos), b.state, flags));
        return !blocks.isEmpty();
    }
    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) { }
}
