// Stand-in for Minecraft's NBT file reader and writer (gzip files).
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public final class NbtIo {
    public static CompoundTag readCompressed(Path file, NbtAccounter acc) throws IOException {
        try (var in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file))))) {
            int id = in.readByte();
            in.readUTF();
            if (read(id, in) instanceof CompoundTag c) return c;
            throw new IOException("Root tag is not a compound");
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
        Object v = switch (id) {
            case 1 -> in.readByte();
            case 2 -> in.readShort();
            case 3 -> in.readInt();
            case 4 -> in.readLong();
            case 5 -> in.readFloat();
            case 6 -> in.readDouble();
            case 8 -> in.readUTF();
            case 7, 9, 11, 12 -> {
                int type = id == 9 ? in.readByte() : id == 7 ? 1 : id - 8;
                var l = new ListTag();
                for (int n = in.readInt(); n > 0; n--) l.add(read(type, in));
                yield l;
            }
            case 10 -> {
                var c = new CompoundTag();
                for (int type; (type = in.readByte()) != 0; ) c.put(in.readUTF(), read(type, in));
                yield c;
            }
            default -> throw new IOException("Bad tag id " + id);
        };
        return id == 9 || id == 10 ? (Tag) v : new ValueTag(id, v);
    }
}
