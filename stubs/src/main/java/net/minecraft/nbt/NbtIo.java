// Stand-in for Minecraft's NBT file reader and writer.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import net.kyori.adventure.nbt.*;

public class NbtIo {
    public static CompoundTag readCompressed(Path file, NbtAccounter accounter) throws IOException {
        // Ignores the accounter; Minecraft checks size against it.
        return new CompoundTag(BinaryTagIO.readCompressedPath(file));
    }

    public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
        BinaryTagIO.writeCompressedPath(tag.compound(), file);
    }
}
