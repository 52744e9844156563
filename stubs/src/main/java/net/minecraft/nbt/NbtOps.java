// Stand-in for Minecraft's DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.Codec.*;
import net.kyori.adventure.nbt.*;

public enum NbtOps implements net.minecraft.resources.RegistryOps<Tag> {
    INSTANCE;

    public Tag createInt(int value) { return new Tag(IntBinaryTag.intBinaryTag(value)); }
    public Tag createString(String value) { return new Tag(StringBinaryTag.stringBinaryTag(value)); }
    public DataResult<Number> getNumberValue(Tag tag) {
        // Numbers come back as doubles; Minecraft keeps each tag's own numeric type.
        return tag.binary instanceof NumberBinaryTag number ? DataResult.success(number.doubleValue()) : DataResult.error(() -> "Not a number: " + tag);
    }
    public DataResult<String> getStringValue(Tag tag) {
        return tag.binary instanceof StringBinaryTag string ? DataResult.success(string.value()) : DataResult.error(() -> "Not a string: " + tag);
    }
}
