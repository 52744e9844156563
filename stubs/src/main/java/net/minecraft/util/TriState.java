// Stand-in for Minecraft's three-valued answer.
package net.minecraft.util;

public enum TriState { TRUE, FALSE, DEFAULT }
