// Stand-in for Minecraft's component type and value pair.
package net.minecraft.core.component;

public record TypedDataComponent<T>(DataComponentType<T> type, T value) { }
