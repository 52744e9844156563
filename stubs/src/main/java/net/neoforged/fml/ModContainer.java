// Stand-in for FML's per-mod container: its bus, configs and extension points.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus modBus;
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    public String getModId() { return modId; }

    public IEventBus getEventBus() { return modBus; }

    public List<ModConfig> getConfigs() { return configs; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, this, FMLPaths.CONFIGDIR.get().resolve(fileName)));
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }

    public <T> Optional<T> getCustomExtension(Class<T> type) { return Optional.ofNullable(type.cast(extensions.get(type))); }
}
