// Stand-in for NeoForge's packet sending: through the codec to the client's handler.
package net.neoforged.neoforge.network;

import static net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent.*;
import static net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.*;

import net.minecraft.network.protocol.common.custom.*;

public interface PacketDistributor {
    static void sendToPlayer(Object player, CustomPacketPayload payload) {
        var codec = CLIENTBOUND.get(payload.type());
        var buffer = io.netty.buffer.Unpooled.buffer();
        codec.encode(buffer, payload);
        // The handler runs at once with a null context, whereas NeoForge sends over the network.
        HANDLERS.get(payload.type()).accept(codec.decode(buffer), null);
    }
}
