// Stand-in for FML's list of loaded mods.
package net.neoforged.fml;

public class ModList extends java.util.HashSet<String> {
    static final ModList INSTANCE = new ModList();
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return contains(modId); }
}
