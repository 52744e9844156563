// Stand-in for Minecraft's player: name, offline-mode id, inventory and health.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private float health = 20;

    protected Player(Level level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }
    public String getScoreboardName() { return name; }
    public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
}
