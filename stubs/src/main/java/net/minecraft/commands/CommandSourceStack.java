// Stand-in for Minecraft's command source: a player, or the server console when there is none.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }
    public MinecraftServer getServer() { return server; }
    public ServerLevel getLevel() { return player != null ? player.level() : server.overworld(); }
    public ServerPlayer getPlayer() { return player; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    // The console holds every permission.
    public boolean hasPermission(int level) { return player == null || player.hasPermissions(level); }
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { tell(message.get().getString()); }

    // Failures are marked with "! " in place of the game's red text.
    public void sendFailure(Component message) { tell("! " + message.getString()); }

    private void tell(String text) {
        if (player != null) player.sendSystemMessage(Component.literal(text));
        else System.out.println("[server] " + text);
    }
}
