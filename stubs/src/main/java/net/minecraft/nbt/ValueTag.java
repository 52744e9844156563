// Stand-in for Minecraft's number, string and array NBT tags; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

record ValueTag(net.kyori.adventure.nbt.BinaryTag tag) implements Tag {
    public String toString() { return TagParser.write(this); }
}
