// Stand-in for Minecraft's component types; BuiltInRegistries registers each field under its lower-case name.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.chat.Component;

public final class DataComponents {
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>(Codec.INT);
    public static final DataComponentType<Component> CUSTOM_NAME =
            new DataComponentType<>(Codec.STRING.xmap(Component::literal, Component::getString));
    private DataComponents() { }
}
