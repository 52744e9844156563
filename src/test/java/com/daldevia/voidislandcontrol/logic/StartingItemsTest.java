package com.daldevia.voidislandcontrol.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.daldevia.voidislandcontrol.command.StartingInvCommand;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class StartingItemsTest {
    private final RegistryOps<Tag> ops = RegistryAccess.INSTANCE.createSerializationContext(NbtOps.INSTANCE);

    @SuppressWarnings("unchecked")
    private static <T> DataComponentType<T> type(String id) {
        return (DataComponentType<T>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(id));
    }

    @Test
    void parseIsTheInverseOfDescribe() {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("iron_sword")), 1);
        stack.set(type("damage"), 5);
        stack.set(type("custom_name"), Component.literal("Old, \"trusty\" [1]"));
        String text = StartingInvCommand.describe(stack, ops);
        assertEquals(text, StartingInvCommand.describe(SpawnHandler.parseItem(text, ops), ops));
        String removed = "minecraft:iron_sword[!minecraft:damage]*2";
        assertEquals(removed, StartingInvCommand.describe(SpawnHandler.parseItem(removed, ops), ops));
        assertThrows(IllegalArgumentException.class, () -> SpawnHandler.parseItem("minecraft:nothing*1", ops));
    }
}
