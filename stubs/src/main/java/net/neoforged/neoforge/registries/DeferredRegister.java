// Stand-in for NeoForge's deferred register.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record DeferredRegister<T>(ResourceKey<Registry<T>> key, String namespace, Map<String, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(ResourceKey<Registry<T>> key, String namespace) {
        return new DeferredRegister<>(key, namespace, new LinkedHashMap<>());
    }

    /**
     * Returns no DeferredHolder, unlike NeoForge.
     */
    public void register(String name, Supplier<? extends T> supplier) { entries.put(name, supplier); }

    public void register(net.neoforged.bus.api.IEventBus modBus) {
        // Runs on every RegisterEvent, unlike NeoForge, which waits for its own registry's event.
        modBus.addListener(RegisterEvent.class, e -> entries.forEach((name, supplier) ->
                net.minecraft.core.registries.BuiltInRegistries.ACCESS.lookupOrThrow(key).register(Identifier.fromNamespaceAndPath(namespace, name), supplier.get())));
    }
}
