// Stand-in for Minecraft's data component type.
package net.minecraft.core.component;

public record DataComponentType<T>(com.mojang.serialization.Codec<T> codec) { }
