// Stand-in for Minecraft's server-side player; what it is told is printed as "[name] text".
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private int permissionLevel;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public void setPermissionLevel(int level) { permissionLevel = level; }

    // The stand-in has no beds, so nobody has a respawn point of their own.
    public BlockPos getRespawnPosition() { return null; }

    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = level();
        setLevel(target);
        setPos(x, y, z);
        if (from != target) {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), target.dimension()));
        }
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[" + getScoreboardName() + "] " + message.getString());
    }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(level().getServer(), this); }
}
