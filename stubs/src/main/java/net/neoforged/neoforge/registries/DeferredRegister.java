// Stand-in for NeoForge's deferred register: entries are registered when RegisterEvent is posted.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredRegister<T> {
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public void register(String name, Supplier<? extends T> supplier) { entries.put(name, supplier); }

    public void register(net.neoforged.bus.api.IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, e -> {
            Registry<T> registry = RegistryAccess.INSTANCE.lookupOrThrow(key);
            entries.forEach((name, supplier) -> registry.register(Identifier.fromNamespaceAndPath(namespace, name), supplier.get()));
        });
    }
}
