/*
 * Wires the mod into NeoForge at construction. It migrates and registers the config, registers the
 * status payload channel and the codecs for the void chunk generator and the config biome source,
 * and then subscribes the game-bus listeners. Those listeners act only for server-side players.
 * They pass spawn and lifecycle work to SpawnHandler and push status to the client through
 * VicStatusPayload. Protection answers with booleans, and each answer decides whether a block,
 * item, entity or pickup event is cancelled. Config load and reload both go through onConfig,
 * which bakes the values and then calls SpawnHandler.ensureIslands.
 */
package com.daldevia.voidislandcontrol;

import com.daldevia.voidislandcontrol.command.AdminCommands;
import com.daldevia.voidislandcontrol.command.ConfigCommand;
import com.daldevia.voidislandcontrol.command.IslandCommands;
import com.daldevia.voidislandcontrol.command.StartingInvCommand;
import com.daldevia.voidislandcontrol.config.ConfigMigration;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.logic.Protection;
import com.daldevia.voidislandcontrol.logic.SpawnHandler;
import com.daldevia.voidislandcontrol.logic.VicServerLog;
import com.daldevia.voidislandcontrol.network.VicStatusPayload;
import com.daldevia.voidislandcontrol.world.ConfigBiomeSource;
import com.daldevia.voidislandcontrol.world.VoidChunkGenerator;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Mod entry point. Owns the NeoForge event wiring (core + protection) and
 * hands the game-event / config handlers off to {@link SpawnHandler};
 * registration of the custom generator and biome source rides on deferred
 * registers.
 */
@Mod(References.MODID)
public final class VoidIslandControl {

    /**
     * Chunk-generator codec register in this mod's namespace, so the id voidislandcontrol:void
     * resolves to VoidChunkGenerator's codec.
     */
    private static final DeferredRegister<MapCodec<? extends ChunkGenerator>> GENERATORS =
            DeferredRegister.create(Registries.CHUNK_GENERATOR, References.MODID);
    /**
     * Biome-source codec register in the same namespace, resolving voidislandcontrol:config_biome
     * to ConfigBiomeSource's codec.
     */
    private static final DeferredRegister<MapCodec<? extends BiomeSource>> BIOME_SOURCES =
            DeferredRegister.create(Registries.BIOME_SOURCE, References.MODID);

    static {
        // Entries are queued here with lazy suppliers; they are only created once the registers
        // are attached to the mod bus in the constructor and the registry event fires.
        GENERATORS.register("void", () -> VoidChunkGenerator.CODEC);
        BIOME_SOURCES.register("config_biome", () -> ConfigBiomeSource.CODEC);
    }

    /**
     * FML supplies the mod container and the mod event bus; all of this wiring runs once during
     * mod loading.
     */
    public VoidIslandControl(ModContainer container, IEventBus modBus) {
        // Adopt files left behind by older versions before FML reads the configs.
        ConfigMigration.migrate(FMLPaths.CONFIGDIR.get());
        // Registered as a LOCAL config under an explicit file name; VicConfig.SPEC is also the
        // identity that onConfig checks against.
        container.registerConfig(ModConfig.Type.LOCAL, VicConfig.SPEC, "voidislandcontrol-common.toml");

        // Initial load and later reloads take the same path. These events can carry any config of
        // the mod, which is why onConfig filters by spec.
        modBus.addListener(ModConfigEvent.Loading.class, e -> onConfig(e.getConfig()));
        modBus.addListener(ModConfigEvent.Reloading.class, e -> onConfig(e.getConfig()));

        // Channel version "1". optional() means the other side does not have to have this channel
        // to connect, and the status payload only travels from server to client.
        modBus.addListener(RegisterPayloadHandlersEvent.class, e -> e.registrar("1")
                .optional()
                .playToClient(VicStatusPayload.TYPE, VicStatusPayload.CODEC));

        // Attaching the registers is what makes the queued codec entries register; without these
        // calls the generator and biome source ids would not exist.
        GENERATORS.register(modBus);
        BIOME_SOURCES.register(modBus);

        // All listeners below go on the game event bus, not the mod bus.
        IEventBus bus = NeoForge.EVENT_BUS;

        // Commands -------------------------------------------------------
        bus.addListener(RegisterCommandsEvent.class, e -> {
            // Every command set registers on the same dispatcher each time the command event
            // fires.
            IslandCommands.register(e.getDispatcher());
            AdminCommands.register(e.getDispatcher());
            StartingInvCommand.register(e.getDispatcher());
            ConfigCommand.register(e.getDispatcher());
        });

        // Lifecycle ------------------------------------------------------
        bus.addListener(ServerStartedEvent.class, e -> {
            // Both handlers receive the running server; SpawnHandler.onServerStopped is the only
            // stop hook registered.
            SpawnHandler.onServerStarted(e.getServer());
            VicServerLog.onStarted(e.getServer());
        });
        bus.addListener(ServerStoppedEvent.class, e -> SpawnHandler.onServerStopped());

        // Player game-event handlers ---------------------------------------
        bus.addListener(PlayerEvent.PlayerLoggedInEvent.class, e -> {
            // Only server-side players are handled here, and the status is sent after
            // SpawnHandler.onJoin has run.
            if (e.getEntity() instanceof ServerPlayer p) {
                SpawnHandler.onJoin(p);
                VicStatusPayload.send(p);
            }
        });
        bus.addListener(PlayerEvent.PlayerRespawnEvent.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p) {
                // isEndConquered tells SpawnHandler that the respawn comes from leaving the End
                // through its exit portal rather than from a death.
                SpawnHandler.onRespawn(p, e.isEndConquered());
                VicStatusPayload.send(p);
            }
        });
        // Player events can also carry client-side players, so the ServerPlayer check keeps
        // payload sends on the server.
        bus.addListener(PlayerEvent.PlayerChangedDimensionEvent.class, e -> {
            // Resend the status on every dimension change.
            if (e.getEntity() instanceof ServerPlayer p) VicStatusPayload.send(p);
        });
        // Post phase only; the instanceof check skips client-side player ticks, so
        // SpawnHandler.tick runs once per server player per tick.
        bus.addListener(PlayerTickEvent.Post.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p) SpawnHandler.tick(p);
        });

        // Protection -----------------------------------------------------
        bus.addListener(BreakBlockEvent.class, e -> {
            // Cancelling the event stops the break whenever Protection denies it for that
            // position.
            if (e.getPlayer() instanceof ServerPlayer p && Protection.denyBreak(p, e.getPos())) {
                e.setCanceled(true);
            }
        });
        // The placing entity may not be a player; only server players are checked, and other
        // placers are never cancelled here.
        bus.addListener(BlockEvent.EntityPlaceEvent.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p && Protection.denyPlace(p, e.getPos())) {
                e.setCanceled(true);
            }
        });
        // Denial takes priority. A denied click fails outright. Otherwise a main-hand click that
        // gardenOfGlass handles is cancelled but reported as SUCCESS, so the click counts as used
        // while vanilla's block and item use never run. The hand check keeps gardenOfGlass from
        // running again for the off-hand event.
        bus.addListener(PlayerInteractEvent.RightClickBlock.class, e -> {
            if (!(e.getEntity() instanceof ServerPlayer p)) return;
            if (Protection.denyUse(p, e.getPos(), e.getItemStack())) {
                e.setCanceled(true);
                e.setCancellationResult(InteractionResult.FAIL);
            } else if (e.getHand() == InteractionHand.MAIN_HAND
                    && Protection.gardenOfGlass(p, e.getPos())) {
                e.setCanceled(true);
                e.setCancellationResult(InteractionResult.SUCCESS);
            }
        });
        // Item use in the air is refused with a FAIL result when Protection denies it.
        bus.addListener(PlayerInteractEvent.RightClickItem.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p && Protection.denyItemUse(p)) {
                e.setCanceled(true);
                e.setCancellationResult(InteractionResult.FAIL);
            }
        });
        // Entity interaction is refused with FAIL when Protection denies it; the decision depends
        // only on the player, not on the target.
        bus.addListener(PlayerInteractEvent.EntityInteract.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p && Protection.denyEntityInteract(p)) {
                e.setCanceled(true);
                e.setCancellationResult(InteractionResult.FAIL);
            }
        });
        // Cancelling the attack event stops the hit on the given target.
        bus.addListener(AttackEntityEvent.class, e -> {
            if (e.getEntity() instanceof ServerPlayer p && Protection.denyAttack(p, e.getTarget())) {
                e.setCanceled(true);
            }
        });
        // Pickup is steered through a tri-state rather than cancellation. FALSE refuses the
        // pickup, and leaving the state unset keeps the default behaviour when Protection allows
        // it.
        bus.addListener(ItemEntityPickupEvent.Pre.class, e -> {
            if (e.getPlayer() instanceof ServerPlayer p && Protection.denyPickup(p, e.getItemEntity())) {
                e.setCanPickup(TriState.FALSE);
            }
        });
    }

    /**
     * Shared handler for config loading and reloading.
     */
    private static void onConfig(ModConfig config) {
        // Identity comparison with this mod's spec, so any other config passing through the event
        // is ignored.
        if (config.getSpec() != VicConfig.SPEC) return;
        VicConfig.bake();
        // ensureIslands runs only after bake returns, on both the first load and every reload.
        SpawnHandler.ensureIslands();
    }
}
