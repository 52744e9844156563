// Stand-in for Minecraft's server player; messages print as "[name] text".
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
    int permissionLevel;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public ServerLevel level() { return (ServerLevel) level; }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
    public net.minecraft.core.BlockPos getRespawnPosition() { return null; }
    public void sendSystemMessage(Component message) { System.out.println("[" + getScoreboardName() + "] " + message.getString()); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(level().getServer(), this); }

    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        var from = level();
        level = target;
        setPos(x, y, z);
        if (from != target) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), target.dimension()));
    }
}
