/*
 * Writes one info line after start, giving whether the world is VIC, the base dimension id, the
 * island type names and the island count.
 */
package com.daldevia.voidislandcontrol.logic;

import com.daldevia.voidislandcontrol.api.IslandManager;
import com.daldevia.voidislandcontrol.config.VicConfig;
import com.mojang.logging.LogUtils;

import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;

/**
 * One summary line in the server log once the server has started.
 */
public final class VicServerLog {
    private static final Logger LOG = LogUtils.getLogger();

    private VicServerLog() {
    }

    public static void onStarted(MinecraftServer server) {
        // isVicWorld is evaluated here, at log time, not read from stored state.
        LOG.info("Void Island Control Remastered: VIC world {}, base dimension {}, island types {}, islands {}",
                Protection.isVicWorld(server) ? "yes" : "no", VicConfig.baseLevel().identifier(), IslandManager.typeNames(),
                IslandManager.all().size());
    }
}
