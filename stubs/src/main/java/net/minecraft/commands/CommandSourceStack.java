// Stand-in for Minecraft's command source: a player, or the console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public record CommandSourceStack(net.minecraft.server.MinecraftServer getServer, ServerPlayer getPlayer) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (getPlayer == null) throw new CommandSyntaxException("A player is required to run this command here");
        return getPlayer;
    }

    public boolean hasPermission(int level) { return getPlayer == null || getPlayer.hasPermissions(level); }
    /**
     * Ignores broadcastToOps, so operators are never told.
     */
    public void sendSuccess(java.util.function.Supplier<Component> message, boolean broadcastToOps) { tell(message.get().getString()); }
    /**
     * Marks failure with a "!" prefix, not red text.
     */
    public void sendFailure(Component message) { tell("! " + message.getString()); }

    void tell(String text) {
        if (getPlayer != null) getPlayer.sendSystemMessage(Component.literal(text));
        else System.out.println("[server] " + text);
    }
}
