// Stand-in for FML's config file.
package net.neoforged.fml.config;

import net.neoforged.fml.event.config.*;

public record ModConfig(Type getType, net.neoforged.neoforge.common.ModConfigSpec getSpec, net.neoforged.bus.api.IEventBus bus,
        java.nio.file.Path getFullPath) {
    public enum Type { COMMON, LOCAL }

    public void load() { getSpec.acceptConfig(getFullPath); bus.post(new ModConfigEvent.Loading(this)); }
    public void reload() { getSpec.acceptConfig(getFullPath); bus.post(new ModConfigEvent.Reloading(this)); }
}
