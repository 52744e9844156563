// Stand-in for Minecraft's list of online players.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
