// Stand-in for Minecraft's data component type.
package net.minecraft.core.component;

public record DataComponentType<T>(com.mojang.serialization.Codec<T> codec) {
    public String toString() { return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
}
