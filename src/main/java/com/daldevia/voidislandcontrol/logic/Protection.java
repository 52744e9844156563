/*
 * Decides whether a server player may act at a position. The check applies only to players without
 * gamemaster permission, standing in the base dimension of a world whose base level runs
 * VoidChunkGenerator. There, island index 0 (the main spawn) is always off limits, and so is any
 * island whose owner is a different player. Block break, place and use are judged at the clicked
 * position, attack at the target's position, and item use, entity interaction and pickup at the
 * player's own position. Separately, gardenOfGlass hands out a Botania pebble when its conditions
 * hold.
 */
package com.daldevia.voidislandcontrol.logic;

import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.world.GoGSupport;
import com.daldevia.voidislandcontrol.world.VoidChunkGenerator;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps non-operators off the main spawn and other players' islands in a VIC world's base dimension.
 */
public final class Protection {
    private Protection() {
    }

    /** A VIC world is one whose base dimension runs the void generator. */
    public static boolean isVicWorld(MinecraftServer server) {
        // A null server or an unloaded base level gives false instead of throwing.
        ServerLevel level = server == null ? null : server.getLevel(VicConfig.baseLevel());
        return level != null && level.getChunkSource().getGenerator() instanceof VoidChunkGenerator;
    }

    private static boolean isProtected(ServerPlayer player, BlockPos pos) {
        // Any one of these exits means nothing is protected, so the island lookup below never runs
        // for them.
        if (player.hasPermissions(Commands.LEVEL_GAMEMASTERS) || !player.level().dimension().equals(VicConfig.baseLevel())
                || !isVicWorld(player.level().getServer())) {
            return false;
        }
        int index = IslandManager.indexAt(pos);
        IslandManager.Island island = IslandManager.at(index);
        // && binds tighter than ||, so index 0 is protected whether or not an island is stored
        // there. Otherwise only a foreign owner protects. For example, a player A at an island
        // index owned by B gets true, and at an index with no island gets false.
        return index == 0 || island != null && !island.owner().equals(player.getUUID());
    }

    public static boolean denyBreak(ServerPlayer player, BlockPos pos) {
        return isProtected(player, pos);
    }

    public static boolean denyPlace(ServerPlayer player, BlockPos pos) {
        return isProtected(player, pos);
    }

    public static boolean denyUse(ServerPlayer player, BlockPos pos, ItemStack stack) {
        return isProtected(player, pos);
    }

    public static boolean denyItemUse(ServerPlayer player) {
        // The player's own block position decides, not the position of whatever is being used.
        return isProtected(player, player.blockPosition());
    }

    public static boolean denyEntityInteract(ServerPlayer player) {
        return isProtected(player, player.blockPosition());
    }

    public static boolean denyAttack(ServerPlayer player, Entity target) {
        // Judged by where the target stands, so hitting into another island from outside it is
        // still refused.
        return isProtected(player, target.blockPosition());
    }

    public static boolean denyPickup(ServerPlayer player, ItemEntity item) {
        // Uses the player's position, so the item's position plays no part.
        return isProtected(player, player.blockPosition());
    }

    /** Garden of Glass: an empty hand on grass or dirt gives a pebble; true when the click was used. */
    public static boolean gardenOfGlass(ServerPlayer player, BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        Item pebble = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("botania", "pebble"));
        // The pebble is given only when all of these hold: Botania is loaded, the world is VIC,
        // the main hand is empty, the pebble item exists, and the block is grass or dirt.
        boolean used = GoGSupport.enabled() && isVicWorld(player.level().getServer()) && player.getMainHandItem().isEmpty()
                && pebble != null && (state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT));
        if (used) player.getInventory().add(new ItemStack(pebble, 1));
        return used;
    }
}
