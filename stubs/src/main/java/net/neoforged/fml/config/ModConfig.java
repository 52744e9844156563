// Stand-in for FML's config file: a spec bound to a TOML file in the config folder.
package net.neoforged.fml.config;

import java.nio.file.Path;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec, ModContainer container, Path getFullPath) {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP, LOCAL }

    // FML loads configs once every mod is constructed, so listeners added after registerConfig hear it.
    public void load() {
        getSpec.acceptConfig(getFullPath);
        container.getEventBus().post(new ModConfigEvent.Loading(this));
    }

    public void reload() {
        getSpec.acceptConfig(getFullPath);
        container.getEventBus().post(new ModConfigEvent.Reloading(this));
    }

    public String getFileName() { return getFullPath.getFileName().toString(); }
}
