// Stand-in for Minecraft's NBT file reader and writer (gzip files).
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public final class NbtIo {
    public static CompoundTag readCompressed(Path file, NbtAccounter acc) throws IOException {
        try (var in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
            in.readByte();
            in.readUTF();
            return (CompoundTag) read(10, in);
        }
    }
    public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
        try (var o = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
            o.writeByte(10);
            o.writeUTF("");
            write(tag, o);
        }
    }
    static Tag read(int id, DataInput in) throws IOException {
        Object v = switch (id) {
            case 1 -> in.readByte();
            case 2 -> in.readShort();
            case 3 -> in.readInt();
            case 4 -> in.readLong();
            case 5 -> in.readFloat();
            case 6 -> in.readDouble();
            case 8 -> in.readUTF();
            case 10 -> {
                var c = new CompoundTag();
                for (int type; (type = in.readByte()) != 0; ) c.put(in.readUTF(), read(type, in));
                yield c;
            }
            default -> { // a list (9), or an array of bytes, ints or longs (7, 11, 12)
                int type = id == 9 ? in.readByte() : id == 7 ? 1 : id - 8;
                var l = new ListTag();
                for (int n = in.readInt(); n > 0; n--) l.add(read(type, in));
                yield l;
            }
        };
        return id == 9 || id == 10 ? (Tag) v : new ValueTag(id, v);
    }
    static void write(Tag tag, DataOutput o) throws IOException {
        Object v = tag instanceof ValueTag t ? t.v() : tag;
        switch (tag.getId()) {
            case 1 -> o.writeByte((Byte) v);
            case 2 -> o.writeShort((Short) v);
            case 3 -> o.writeInt((Integer) v);
            case 4 -> o.writeLong((Long) v);
            case 5 -> o.writeFloat((Float) v);
            case 6 -> o.writeDouble((Double) v);
            case 8 -> o.writeUTF((String) v);
            case 10 -> {
                for (var e : ((CompoundTag) v).entrySet()) {
                    o.writeByte(e.getValue().getId());
                    o.writeUTF(e.getKey());
                    write(e.getValue(), o);
                }
                o.writeByte(0);
            }
            default -> {
                var l = (ListTag) v;
                int type = l.isEmpty() ? 0 : l.get(0).getId();
                if (v == tag) o.writeByte(type); // a list's element type
                o.writeInt(l.size());
                for (Tag t : l) write(t, o);
            }
        }
    }
}
