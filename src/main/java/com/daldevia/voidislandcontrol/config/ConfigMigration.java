package com.daldevia.voidislandcontrol.config;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.slf4j.Logger;

/**
 * Moves the config file of an older version to the current name.
 */
public final class ConfigMigration {
    private static final Logger LOG = LogUtils.getLogger();

    private ConfigMigration() {
    }

    public static void migrate(Path configDir) {
        Path target = configDir.resolve("voidislandcontrol-common.toml");
        // A current file wins; older ones are then left alone.
        if (Files.exists(target)) return;
        for (String name : List.of("voidislandcontrol.toml", "voidislandcontrol-server.toml")) {
            Path old = configDir.resolve(name);
            if (!Files.isRegularFile(old)) continue;
            try {
                Files.move(old, target);
                LOG.info("Moved old config {} to {}", old, target);
            } catch (IOException e) {
                // Startup goes on with a fresh file of defaults.
                LOG.warn("Could not move old config {} to {}", old, target, e);
            }
            return;
        }
    }
}
