/*
 * Builds the player branch of the island command and runs each subcommand through IslandManager,
 * SpawnHandler and IslandPlacer. create and reset build an island at its index's spawn block in
 * the base dimension and then send the player home; home and visit only teleport. Handlers return
 * 1 on success, or 0 after sending a failure message through fail, which the admin branch shares
 * along with baseLevel and visit.
 */
package com.daldevia.voidislandcontrol.command;

import com.daldevia.voidislandcontrol.api.IslandGen;
import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.api.IslandManager.Island;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.logic.Protection;
import com.daldevia.voidislandcontrol.logic.SpawnHandler;
import com.daldevia.voidislandcontrol.world.IslandPlacer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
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
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(VicConfig.commandSettings.commandName);
        // Without an argument, create takes the first registered type; the argument is suggested
        // from the registered type names.
        root.then(Commands.literal("create").executes(ctx -> create(ctx.getSource(), null))
                .then(Commands.argument("type", StringArgumentType.word())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(IslandManager.typeNames(), builder))
                        .executes(ctx -> create(ctx.getSource(), StringArgumentType.getString(ctx, "type")))));
        root.then(Commands.literal("home").executes(ctx -> home(ctx.getSource())));
        // spawn needs a player source; from the console, getPlayerOrException throws a command
        // error.
        root.then(Commands.literal("spawn").executes(ctx -> {
            SpawnHandler.teleport(ctx.getSource().getPlayerOrException(), SpawnHandler.mainSpawn());
            return 1;
        }));
        root.then(Commands.literal("visit").then(Commands.argument("player", StringArgumentType.word())
                .executes(ctx -> visit(ctx.getSource(), StringArgumentType.getString(ctx, "player")))));
        root.then(Commands.literal("reset").executes(ctx -> reset(ctx.getSource())));
        dispatcher.register(root);
    }

    static int fail(CommandSourceStack src, String message) {
        src.sendFailure(Component.literal(message));
        return 0;
    }

    static ServerLevel baseLevel(CommandSourceStack src) {
        return src.getServer().getLevel(VicConfig.baseLevel());
    }

    private static int goHome(CommandSourceStack src, Island island, String message) throws CommandSyntaxException {
        SpawnHandler.teleport(src.getPlayerOrException(), IslandManager.home(island));
        if (message != null) src.sendSuccess(() -> Component.literal(message), false);
        return 1;
    }

    private static int build(CommandSourceStack src, IslandGen gen, Island island, String message) throws CommandSyntaxException {
        // The island is built first and the player teleported after, so the player arrives on
        // finished blocks.
        SpawnHandler.buildIsland(baseLevel(src), gen, IslandManager.spawnPos(island.index()));
        return goHome(src, island, message);
    }

    private static int create(CommandSourceStack src, String typeName) throws CommandSyntaxException {
        ServerPlayer player = src.getPlayerOrException();
        // The checks run in this order: world type, one-chunk mode, an existing island, then the
        // type name. Nothing is stored until all of them pass.
        if (!Protection.isVicWorld(src.getServer())) return fail(src, "This is not a Void Island Control world.");
        if (IslandManager.worldOneChunk) return fail(src, "This is a one-chunk world: everyone shares the spawn island.");
        if (IslandManager.get(player.getUUID()) != null) {
            return fail(src, "You already have an island; use /" + VicConfig.commandSettings.commandName + " home.");
        }
        // Without a name the first type is the default; names match without regard to case.
        IslandGen gen = IslandManager.islandGenerations.stream()
                .filter(type -> typeName == null || ConfigCommand.lower(type.identifier).equals(ConfigCommand.lower(typeName)))
                .findFirst().orElse(null);
        if (gen == null) {
            // An empty type list gets its own message, since listing the names would print
            // nothing.
            return fail(src, IslandManager.islandGenerations.isEmpty() ? "No island type is enabled."
                    : "Unknown island type '" + typeName + "'; one of " + String.join(", ", IslandManager.typeNames()));
        }
        // The record is saved before building, so a build that throws still leaves the player
        // owning that index.
        Island island = IslandManager.create(player.getUUID(), player.getScoreboardName(), gen.identifier);
        return build(src, gen, island, "Created your " + gen.identifier + " island #" + island.index() + ".");
    }

    private static int home(CommandSourceStack src) throws CommandSyntaxException {
        Island island = IslandManager.get(src.getPlayerOrException().getUUID());
        if (island == null) return fail(src, "You have no island; use /" + VicConfig.commandSettings.commandName + " create.");
        return goHome(src, island, null);
    }

    // An admin tp goes the same way as a visit.
    static int visit(CommandSourceStack src, String name) throws CommandSyntaxException {
        Island island = IslandManager.byName(name);
        // The owner is found by stored name, so an owner who is offline can still be visited.
        return island == null ? fail(src, name + " has no island.") : goHome(src, island, null);
    }

    private static int reset(CommandSourceStack src) throws CommandSyntaxException {
        Island island = IslandManager.get(src.getPlayerOrException().getUUID());
        if (island == null) return fail(src, "You have no island to reset.");
        // The type is looked up again by name, so reset fails without touching the plot once that
        // type is no longer registered.
        IslandGen gen = IslandManager.type(island.type());
        if (gen == null) return fail(src, "Island type '" + island.type() + "' is no longer enabled.");
        // The old plot is cleared before building so that leftover blocks do not mix with the new
        // island; the index and type stay the same.
        IslandPlacer.clearPlot(baseLevel(src), IslandManager.spawnPos(island.index()));
        return build(src, gen, island, "Your island was reset.");
    }
}
