// Stand-in for a player's connection: the channels their client registered.
package net.minecraft.server.network;

import java.util.Set;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ServerGamePacketListenerImpl(Set<Identifier> channels) {
    public boolean hasChannel(CustomPacketPayload.Type<?> type) { return channels.contains(type.id()); }
}
