// Stand-in for Minecraft's server player; messages print as "[name] text".
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
    public net.minecraft.server.network.ServerGamePacketListenerImpl connection;
    String name;
    Inventory inventory = new Inventory();
    int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
        this.name = name;
    }
    public ServerLevel level() { return (ServerLevel) level; }
    public String getScoreboardName() { return name; }
    public Inventory getInventory() { return inventory; }
    /**
     * Always slot 0 here; Minecraft uses the selected hotbar slot.
     */
    public ItemStack getMainHandItem() { return inventory.getItem(0); }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public void setPermissionLevel(int level) { permissionLevel = level; }
    public Object getRespawnPosition() { return null; }
    /**
     * Prints to standard output instead of sending the message to the player's client as Minecraft
     * does.
     */
    public void sendSystemMessage(Component message) { System.out.println("[" + name + "] " + message.getString()); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(level().getServer(), this); }

    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        var from = level();
        level = target;
        setPos(x, y, z);
        if (from != target) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }

    public static class Inventory {
        ItemStack[] items = Collections.nCopies(36, ItemStack.EMPTY).toArray(ItemStack[]::new);
        public int getContainerSize() { return items.length; }
        public ItemStack getItem(int slot) { return items[slot]; }
        public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

        public void add(ItemStack stack) {
            // Only fills the first empty slot, never merging into matching stacks as Minecraft
            // does.
            for (int i = 0; i < items.length; i++) if (items[i].isEmpty()) { items[i] = stack; return; }
        }
    }
}
