/*
 * Records the running player's current inventory as the configured starting items. Slots from 0 up
 * to the last non-empty one are turned into strings, with empty strings for empty slots, and
 * handed to VicConfig.setStartingItems. describe turns each stack into its item id, its component
 * changes encoded through registry-aware NBT ops, and its count.
 */
package com.daldevia.voidislandcontrol.command;

import com.daldevia.voidislandcontrol.config.VicConfig;
import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.TypedDataComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class StartingInvCommand {
    private StartingInvCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // getPlayerOrException fails when the source is not a player, so this only works when run
        // by a player in game.
        dispatcher.register(Commands.literal("startingInv")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes(ctx -> capture(ctx.getSource().getPlayerOrException())));
    }

    private static int capture(ServerPlayer player) {
        // The ops are built from the level's registry access, so codecs that refer to registry
        // entries can encode.
        RegistryOps<Tag> ops = player.level().registryAccess().createSerializationContext(NbtOps.INSTANCE);
        List<String> items = new ArrayList<>();
        int size = player.getInventory().getContainerSize();

        // Last non-empty slot, so trailing empties are dropped but interior holes keep their slots.
        int last = -1;
        for (int i = 0; i < size; i++) {
            if (!player.getInventory().getItem(i).isEmpty()) {
                last = i;
            }
        }
        // With items only in slots 0 and 3, this gives four entries with empty strings at 1 and 2;
        // an empty inventory leaves last at -1 and saves an empty list.
        for (int i = 0; i <= last; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            items.add(stack.isEmpty() ? "" : describe(stack, ops));
        }

        VicConfig.setStartingItems(items);
        player.sendSystemMessage(Component.literal("Starting inventory captured to config/voidislandcontrol-common.toml"));
        return 1;
    }

    /**
     * Encodes an ItemStack as id[components]*count, listing added components that have a codec and removed
     * components prefixed with '!'.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String describe(ItemStack stack, RegistryOps<Tag> ops) {
        // A stack of 16 with no component changes comes out as its id followed by *16, with no
        // brackets.
        StringBuilder out = new StringBuilder(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        DataComponentPatch patch = stack.getComponentsPatch();
        if (!patch.isEmpty()) {
            List<String> parts = new ArrayList<>();
            DataComponentPatch.SplitResult split = patch.split();
            for (TypedDataComponent<?> typed : split.added()) {
                DataComponentType type = typed.type();
                // Components whose type has no codec are skipped and left out of the string.
                if (type.codec() == null) {
                    continue;
                }
                String id = String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type));
                // If encoding fails the component is skipped; a success is written as id=tag,
                // using the tag's text form.
                type.codec().encodeStart(ops, typed.value()).result().ifPresent(t -> parts.add(id + "=" + t));
            }
            // Removed default components are written as '!' plus the component type id.
            for (DataComponentType<?> type : split.removed()) {
                parts.add("!" + BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type));
            }
            // Brackets are only added when something was written, so a patch holding only
            // uncodable components gives the plain id*count form.
            if (!parts.isEmpty()) {
                out.append('[').append(String.join(",", parts)).append(']');
            }
        }
        return out.append('*').append(stack.getCount()).toString();
    }
}
