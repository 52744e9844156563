// Stand-in for Minecraft's NBT tag; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

public interface Tag {
}
