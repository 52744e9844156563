// Stand-in for NeoForge's packet sending: through the codec to the client's handler.
package net.neoforged.neoforge.network;

import static net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent.HANDLERS;
import static net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.CLIENTBOUND;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PacketDistributor {
    public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, CustomPacketPayload payload) {
        var codec = CLIENTBOUND.get(payload.type());
        var buffer = io.netty.buffer.Unpooled.buffer();
        codec.encode(buffer, payload);
        HANDLERS.get(payload.type()).accept(codec.decode(buffer), null);
    }
}
