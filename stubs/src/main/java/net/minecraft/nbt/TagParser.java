// Stand-in for Minecraft's SNBT text parser; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

import java.io.*;
import net.kyori.adventure.nbt.*;

public class TagParser {
    public static CompoundTag parseCompoundFully(String text) {
        try {
            return (CompoundTag) NbtIo.fromAdventure(TagStringIO.get().asCompound(text));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Tag parseTag(String text) {
        return parseCompoundFully("{value:" + text + "}").get("value");
    }

    static String write(Tag tag) {
        try {
            var text = TagStringIO.get().asString(CompoundBinaryTag.empty().put("value", NbtIo.toAdventure(tag)));
            return text.substring("{value:".length(), text.length() - 1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
