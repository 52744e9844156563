// Stand-in for Minecraft's structure template, read from the game's structure file layout (size, palette, blocks).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private BlockPos size = BlockPos.ZERO;

    public void load(HolderGetter<Block> blockGetter, CompoundTag tag) {
        ListTag s = tag.getListOrEmpty("size");
        size = new BlockPos(s.getIntOr(0, 0), s.getIntOr(1, 0), s.getIntOr(2, 0));
        List<BlockState> palette = new ArrayList<>();
        for (Tag entry : tag.getListOrEmpty("palette")) palette.add(state((CompoundTag) entry, blockGetter));
        blocks.clear();
        for (Tag entry : tag.getListOrEmpty("blocks")) {
            CompoundTag block = (CompoundTag) entry;
            ListTag p = block.getListOrEmpty("pos");
            blocks.add(new StructureBlockInfo(new BlockPos(p.getIntOr(0, 0), p.getIntOr(1, 0), p.getIntOr(2, 0)),
                    palette.get(block.getIntOr("state", 0)), block.getCompound("nbt").orElse(null)));
        }
    }

    // Unknown block ids read as air and unknown property values keep the default, as the game does.
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static BlockState state(CompoundTag entry, HolderGetter<Block> blockGetter) {
        Identifier id = Identifier.tryParse(entry.getStringOr("Name", "minecraft:air"));
        BlockState state = (id == null ? Blocks.AIR : blockGetter.get(ResourceKey.create(Registries.BLOCK, id))
                .map(h -> h.value()).orElse(Blocks.AIR)).defaultBlockState();
        CompoundTag props = entry.getCompoundOrEmpty("Properties");
        for (Property<?> p : state.getBlock().getProperties()) {
            Comparable value = p.getValue(props.getStringOr(p.getName(), ""));
            if (value != null) state = state.setValue((Property) p, value);
        }
        return state;
    }
    public BlockPos getSize() { return size; }

    public List<StructureBlockInfo> filterBlocks(BlockPos pos, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> out = new ArrayList<>();
        for (StructureBlockInfo info : blocks) {
            if (info.state().is(block)) out.add(new StructureBlockInfo(pos.offset(info.pos()), info.state(), info.nbt()));
        }
        return out;
    }

    public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                                RandomSource random, int flags) {
        for (StructureBlockInfo info : blocks) level.setBlock(pos.offset(info.pos()), info.state(), flags);
        return !blocks.isEmpty();
    }
    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) { }
}
