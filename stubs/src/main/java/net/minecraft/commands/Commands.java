// Stand-in for Minecraft's command registry.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.CommandDispatcher.*;
import com.mojang.brigadier.builder.*;

public record Commands(CommandDispatcher<CommandSourceStack> getDispatcher) {
    public static final int LEVEL_GAMEMASTERS = 2;
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public static CommandNode<CommandSourceStack> argument(String name, ArgumentType<?> type) { return new CommandNode<>(name, type); }
    public static java.util.function.Predicate<CommandSourceStack> hasPermission(int level) { return source -> source.hasPermission(level); }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        try {
            getDispatcher.execute(command.replaceFirst("^/", ""), source);
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
            // Sends only the message; Minecraft also echoes the command text near the error.
            source.sendFailure(net.minecraft.network.chat.Component.literal(e.getMessage()));
        }
    }
}
