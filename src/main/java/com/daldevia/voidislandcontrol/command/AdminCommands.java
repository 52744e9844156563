/*
 * Adds an admin literal under the configured island command, open only at the gamemaster
 * permission level, with list, tp and delete. tp reuses the player visit path. delete clears the
 * island's plot in the base dimension before dropping the record, which frees the index for the
 * next create.
 */
package com.daldevia.voidislandcontrol.command;

import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.world.IslandPlacer;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * The operator-only admin branch under /commandName: list, tp and delete.
 */
public final class AdminCommands {
    private AdminCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> admin = Commands.literal("admin")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
        admin.then(Commands.literal("list").executes(ctx -> list(ctx.getSource())));
        admin.then(Commands.literal("tp").then(Commands.argument("player", StringArgumentType.word())
                .executes(ctx -> IslandCommands.visit(ctx.getSource(), StringArgumentType.getString(ctx, "player")))));
        admin.then(Commands.literal("delete").then(Commands.argument("player", StringArgumentType.word())
                .executes(ctx -> delete(ctx.getSource(), StringArgumentType.getString(ctx, "player")))));
        // Registering the same root again adds this branch beside the player commands.
        dispatcher.register(Commands.literal(VicConfig.commandSettings.commandName).then(admin));
    }

    private static int list(CommandSourceStack src) {
        List<String> lines = IslandManager.all().stream()
                .map(island -> island.ownerName() + " #" + island.index() + " " + island.type()).toList();
        src.sendSuccess(() -> Component.literal(lines.isEmpty() ? "No islands yet." : "Islands: " + String.join(", ", lines)), false);
        // The command's result is the island count, so it is 0 when there are none.
        return lines.size();
    }

    private static int delete(CommandSourceStack src, String name) {
        IslandManager.Island island = IslandManager.byName(name);
        // The owner is found by name without regard to case, as byName does.
        if (island == null) return IslandCommands.fail(src, name + " has no island.");
        // The plot is cleared around the index's spawn block in the configured base level, the
        // same place create builds.
        IslandPlacer.clearPlot(IslandCommands.baseLevel(src), IslandManager.spawnPos(island.index()));
        IslandManager.remove(island.owner());
        src.sendSuccess(() -> Component.literal("Deleted " + island.ownerName() + "'s island #" + island.index() + "."), true);
        return 1;
    }
}
