// Stand-in for Minecraft's NBT file reader and writer; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.stream.Collectors;
import net.kyori.adventure.nbt.*;

public class NbtIo {
    public static CompoundTag readCompressed(Path file, NbtAccounter accounter) throws IOException {
        return (CompoundTag) fromAdventure(BinaryTagIO.readCompressedPath(file));
    }

    public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
        BinaryTagIO.writeCompressedPath((CompoundBinaryTag) toAdventure(tag), file);
    }

    static BinaryTag toAdventure(Tag tag) {
        if (tag instanceof ValueTag value) return value.tag();
        if (tag instanceof ListTag list) return ListBinaryTag.from(list.stream().map(NbtIo::toAdventure).toList());
        var builder = CompoundBinaryTag.builder();
        ((CompoundTag) tag).forEach((key, value) -> builder.put(key, toAdventure(value)));
        return builder.build();
    }

    static Tag fromAdventure(BinaryTag tag) {
        if (tag instanceof ListBinaryTag list) return list.stream().map(NbtIo::fromAdventure).collect(Collectors.toCollection(ListTag::new));
        if (!(tag instanceof CompoundBinaryTag compound)) return new ValueTag(tag);
        var result = new CompoundTag();
        compound.keySet().forEach(key -> result.put(key, fromAdventure(compound.get(key))));
        return result;
    }
}
