// Stand-in for Minecraft's DynamicOps over NBT tags; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

import com.mojang.serialization.Codec.*;
import net.kyori.adventure.nbt.*;

public enum NbtOps implements DynamicOps<Tag> {
    INSTANCE;

    public Tag createInt(int value) { return new ValueTag(IntBinaryTag.intBinaryTag(value)); }
    public Tag createBoolean(boolean value) { return new ValueTag(value ? ByteBinaryTag.ONE : ByteBinaryTag.ZERO); }
    public Tag createString(String value) { return new ValueTag(StringBinaryTag.stringBinaryTag(value)); }
    public DataResult<Number> getNumberValue(Tag tag) {
        return tag instanceof ValueTag value && value.tag() instanceof NumberBinaryTag number ? DataResult.success(number.doubleValue()) : DataResult.error(() -> "Not a number: " + tag);
    }
    public DataResult<String> getStringValue(Tag tag) {
        return tag instanceof ValueTag value && value.tag() instanceof StringBinaryTag string ? DataResult.success(string.value()) : DataResult.error(() -> "Not a string: " + tag);
    }
}
