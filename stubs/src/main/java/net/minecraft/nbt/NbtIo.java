// Stand-in for Minecraft's NBT file reader and writer (gzip files).
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public final class NbtIo {
    public static CompoundTag readCompressed(Path file, NbtAccounter acc) throws IOException {
        try (var in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file))))) {
            if (in.readByte() != 10) throw new IOException("Root tag is not a compound");
            in.readUTF();
            return (CompoundTag) read(10, in);
        }
    }
    public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
        try (var o = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(file))))) {
            o.writeByte(10);
            o.writeUTF("");
            tag.write(o);
        }
    }
    private static Tag read(int id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> ValueTag.number(1, in.readByte());
            case 2 -> ValueTag.number(2, in.readShort());
            case 3 -> ValueTag.number(3, in.readInt());
            case 4 -> ValueTag.number(4, in.readLong());
            case 5 -> ValueTag.number(5, in.readFloat());
            case 6 -> ValueTag.number(6, in.readDouble());
            case 8 -> ValueTag.string(in.readUTF());
            case 7, 9, 11, 12 -> {
                int type = id == 9 ? in.readByte() : id == 7 ? 1 : id - 8;
                var l = new ListTag();
                for (int n = in.readInt(); n > 0; n--) l.add(read(type, in));
                yield id == 9 ? l : ValueTag.array(id, l);
            }
            case 10 -> {
                var c = new CompoundTag();
                for (int type; (type = in.readByte()) != 0; ) c.put(in.readUTF(), read(type, in));
                yield c;
            }
            default -> throw new IOException("Bad tag id " + id);
        };
    }
}
