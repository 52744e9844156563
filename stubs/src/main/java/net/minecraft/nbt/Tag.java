// Stand-in for Minecraft's NBT tag: an adventure-nbt tag, shown as SNBT.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.*;

public class Tag {
    BinaryTag binary;

    Tag(BinaryTag binary) { this.binary = binary; }

    public String toString() {
        try {
            var text = TagStringIO.get().asString(CompoundBinaryTag.empty().put("value", binary));
            return text.substring("{value:".length(), text.length() - 1);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
