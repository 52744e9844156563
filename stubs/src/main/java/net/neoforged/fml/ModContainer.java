// Stand-in for FML's mod container.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

/**
 * The modId argument is dropped, so there is no getModId, unlike FML's container.
 */
public record ModContainer(IEventBus getEventBus, List<ModConfig> getConfigs, Map<Class<?>, Object> extensions) {
    public ModContainer(String modId, IEventBus modBus) { this(modBus, new ArrayList<>(), new HashMap<>()); }

    public void registerConfig(ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec, String fileName) {
        getConfigs.add(new ModConfig(type, spec, getEventBus, net.neoforged.fml.loading.FMLPaths.CONFIGDIR.get().resolve(fileName)));
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }
    public <T> Optional<T> getCustomExtension(Class<T> type) { return Optional.ofNullable(type.cast(extensions.get(type))); }
}
