package com.daldevia.voidislandcontrol.network;

import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.logic.Protection;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Server → client snapshot of the server-side state the client needs: whether this is a VIC world, whether
 * the world is one-chunk, the command name and the base dimension.
 */
public record VicStatusPayload(boolean vic, boolean oneChunk, String commandName, String baseDimension)
        implements CustomPacketPayload {

    /**
     * The id voidislandcontrol:status names the channel, so server and client must register the
     * same namespace and path.
     */
    public static final CustomPacketPayload.Type<VicStatusPayload> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("voidislandcontrol", "status"));

    /**
     * Fields are written and read in this order, which must match the record's constructor order
     * or values land in the wrong components.
     */
    public static final StreamCodec<ByteBuf, VicStatusPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, VicStatusPayload::vic,
            ByteBufCodecs.BOOL, VicStatusPayload::oneChunk,
            ByteBufCodecs.STRING_UTF8, VicStatusPayload::commandName,
            ByteBufCodecs.STRING_UTF8, VicStatusPayload::baseDimension,
            VicStatusPayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Values are read from config and static state at call time, so call sendAll after any of them
     * change or clients keep the old snapshot.
     */
    public static VicStatusPayload current(MinecraftServer server) {
        return new VicStatusPayload(Protection.isVicWorld(server),
                IslandManager.worldOneChunk,
                VicConfig.commandSettings.commandName,
                VicConfig.baseLevel().identifier().toString());
    }

    /** Sends the current status to one player, but only if their connection has this payload's channel. */
    public static void send(ServerPlayer player) {
        // A player with no connection, or whose connection never registered this channel, is
        // skipped silently.
        if (player.connection != null && player.connection.hasChannel(TYPE)) {
            PacketDistributor.sendToPlayer(player, current(player.level().getServer()));
        }
    }

    /** Sends the current status to every player on the server that can receive it. */
    public static void sendAll(MinecraftServer server) {
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            send(p);
        }
    }
}
