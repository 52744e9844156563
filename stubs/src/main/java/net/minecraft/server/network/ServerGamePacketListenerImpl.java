// Stand-in for a player's connection: the channels their client registered.
package net.minecraft.server.network;

public record ServerGamePacketListenerImpl(java.util.Set<?> channels) {
    public boolean hasChannel(Object type) { return channels.contains(type); }
}
