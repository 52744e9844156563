// Stand-in for FML's list of loaded mods.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> ids = new HashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return ids.contains(modId); }

    public void add(String modId) { ids.add(modId); }
}
