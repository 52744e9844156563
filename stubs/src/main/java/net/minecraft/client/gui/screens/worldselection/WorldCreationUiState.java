// Stand-in for Minecraft's create-world state.
package net.minecraft.client.gui.screens.worldselection;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.presets.*;

public class WorldCreationUiState {
    List<WorldTypeEntry> types;
    WorldTypeEntry type;

    public WorldCreationUiState() {
        // Seeds normal and flat, adds ids from a classpath tag file, each with an empty
        // WorldPreset, not registry data.
        var ids = new LinkedHashSet<>(List.of("minecraft:normal", "minecraft:flat"));
        var tag = getClass().getResourceAsStream("/data/minecraft/tags/worldgen/world_preset/normal.json");
        if (tag != null) ids.addAll(new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(tag), TagFile.class).values());
        types = ids.stream().map(id -> new WorldTypeEntry(new Holder.Reference<>(
                ResourceKey.create(net.minecraft.core.registries.Registries.WORLD_PRESET, Identifier.parse(id)), new WorldPreset()))).toList();
        type = types.get(0);
    }

    public List<WorldTypeEntry> getNormalPresetList() { return types; }
    public WorldTypeEntry getWorldType() { return type; }
    public void setWorldType(WorldTypeEntry type) { this.type = type; }
    public record WorldTypeEntry(Holder<WorldPreset> preset) { }
    record TagFile(List<String> values) { }
}
