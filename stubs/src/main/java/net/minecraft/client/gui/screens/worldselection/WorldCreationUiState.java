// Stand-in for Minecraft's create-world state.
package net.minecraft.client.gui.screens.worldselection;

import java.io.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class WorldCreationUiState {
    List<WorldTypeEntry> types;
    WorldTypeEntry type;

    // The game's two types, then those the world preset tags on the classpath add.
    public WorldCreationUiState() {
        var ids = new LinkedHashSet<>(List.of("minecraft:normal", "minecraft:flat"));
        getClass().getClassLoader().resources("data/minecraft/tags/worldgen/world_preset/normal.json").forEach(tag -> {
            try (var in = new InputStreamReader(tag.openStream())) {
                ids.addAll((List<String>) new com.google.gson.Gson().fromJson(in, Map.class).get("values"));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        types = ids.stream().map(id -> new WorldTypeEntry(new Holder.Reference<>(
                ResourceKey.create(net.minecraft.core.registries.Registries.WORLD_PRESET, Identifier.parse(id)), new WorldPreset()))).toList();
        type = types.get(0);
    }

    public List<WorldTypeEntry> getNormalPresetList() { return types; }
    public WorldTypeEntry getWorldType() { return type; }
    public void setWorldType(WorldTypeEntry type) { this.type = type; }
    public record WorldTypeEntry(Holder<WorldPreset> preset) { }
}
