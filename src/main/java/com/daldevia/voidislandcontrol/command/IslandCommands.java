package com.daldevia.voidislandcontrol.command;

import com.daldevia.voidislandcontrol.api.IslandGen;
import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.logic.Protection;
import com.daldevia.voidislandcontrol.logic.SpawnHandler;
import com.daldevia.voidislandcontrol.world.IslandPlacer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * The player commands under /commandName: create, home, spawn, visit and reset.
 */
public final class IslandCommands {

    private IslandCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The root name is read once here, which is why commandName only applies after a restart.
        dispatcher.register(Commands.literal(VicConfig.commandSettings.commandName)
                .then(Commands.literal("create")
                        .executes(ctx -> create(ctx.getSource(), null))
                        .then(Commands.argument("type", StringArgumentType.word())
                                .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(typeNames(), builder))
                                .executes(ctx -> create(ctx.getSource(), StringArgumentType.getString(ctx, "type")))))
                .then(Commands.literal("home").executes(ctx -> home(ctx.getSource())))
                .then(Commands.literal("spawn").executes(ctx -> {
                    SpawnHandler.teleport(ctx.getSource().getPlayerOrException(), SpawnHandler.mainSpawn());
                    return 1;
                }))
                .then(Commands.literal("visit")
                        .then(Commands.argument("player", StringArgumentType.word())
                                .executes(ctx -> visit(ctx.getSource(), StringArgumentType.getString(ctx, "player")))))
                .then(Commands.literal("reset").executes(ctx -> reset(ctx.getSource()))));
    }

    static List<String> typeNames() {
        List<String> names = new ArrayList<>();
        for (IslandGen gen : IslandManager.islandGenerations) names.add(gen.identifier);
        return names;
    }

    /** Type names match without regard to case. */
    private static IslandGen find(String name) {
        for (IslandGen gen : IslandManager.islandGenerations) {
            if (ConfigCommand.lower(gen.identifier).equals(ConfigCommand.lower(name))) return gen;
        }
        return null;
    }

    static int fail(CommandSourceStack src, String message) {
        src.sendFailure(Component.literal(message));
        return 0;
    }

    static ServerLevel baseLevel(CommandSourceStack src) {
        return src.getServer().getLevel(VicConfig.baseLevel());
    }

    /** Builds the island's blocks and its command block at the island's spawn block. */
    static void build(CommandSourceStack src, IslandGen gen, IslandManager.Island island) {
        BlockPos spawn = IslandManager.spawnPos(island.index());
        gen.generate(baseLevel(src), spawn);
        IslandPlacer.placeCommandBlock(baseLevel(src), spawn);
    }

    private static int create(CommandSourceStack src, String typeName) throws CommandSyntaxException {
        ServerPlayer player = src.getPlayerOrException();
        if (!Protection.isVicWorld(src.getServer())) return fail(src, "This is not a Void Island Control world.");
        if (IslandManager.worldOneChunk) return fail(src, "This is a one-chunk world: everyone shares the spawn island.");
        if (IslandManager.get(player.getUUID()) != null) {
            return fail(src, "You already have an island; use /" + VicConfig.commandSettings.commandName + " home.");
        }
        if (IslandManager.islandGenerations.isEmpty()) return fail(src, "No island type is enabled.");
        IslandGen gen = typeName == null ? IslandManager.islandGenerations.get(0) : find(typeName);
        if (gen == null) return fail(src, "Unknown island type '" + typeName + "'; one of " + String.join(", ", typeNames()));
        IslandManager.Island island = IslandManager.create(player.getUUID(), player.getScoreboardName(), gen.identifier);
        build(src, gen, island);
        SpawnHandler.teleport(player, IslandManager.home(island));
        src.sendSuccess(() -> Component.literal("Created your " + gen.identifier + " island #" + island.index() + "."), false);
        return 1;
    }

    private static int home(CommandSourceStack src) throws CommandSyntaxException {
        ServerPlayer player = src.getPlayerOrException();
        IslandManager.Island island = IslandManager.get(player.getUUID());
        if (island == null) return fail(src, "You have no island; use /" + VicConfig.commandSettings.commandName + " create.");
        SpawnHandler.teleport(player, IslandManager.home(island));
        return 1;
    }

    private static int visit(CommandSourceStack src, String name) throws CommandSyntaxException {
        ServerPlayer player = src.getPlayerOrException();
        IslandManager.Island island = IslandManager.byName(name);
        if (island == null) return fail(src, name + " has no island.");
        SpawnHandler.teleport(player, IslandManager.home(island));
        src.sendSuccess(() -> Component.literal("Visiting " + island.ownerName() + "'s island."), false);
        return 1;
    }

    private static int reset(CommandSourceStack src) throws CommandSyntaxException {
        ServerPlayer player = src.getPlayerOrException();
        IslandManager.Island island = IslandManager.get(player.getUUID());
        if (island == null) return fail(src, "You have no island to reset.");
        IslandGen gen = IslandManager.type(island.type());
        if (gen == null) return fail(src, "Island type '" + island.type() + "' is no longer enabled.");
        IslandPlacer.clearPlot(baseLevel(src), IslandManager.spawnPos(island.index()));
        build(src, gen, island);
        SpawnHandler.teleport(player, IslandManager.home(island));
        src.sendSuccess(() -> Component.literal("Your island was reset."), false);
        return 1;
    }
}
