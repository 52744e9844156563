// Stand-in for Minecraft's SNBT text parser.
package net.minecraft.nbt;

public class TagParser {
    public static CompoundTag parseCompoundFully(String text) {
        try {
            return new CompoundTag(net.kyori.adventure.nbt.TagStringIO.get().asCompound(text));
        } catch (java.io.IOException e) {
            // Minecraft throws CommandSyntaxException for bad text here.
            throw new IllegalArgumentException(e);
        }
    }

    public static Tag parseTag(String text) {
        return parseCompoundFully("{value:" + text + "}").get("value");
    }
}
