// Stand-in for Minecraft's create-world state: the world types offered and the one chosen.
package net.minecraft.client.gui.screens.worldselection;

import java.io.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class WorldCreationUiState {
    final List<WorldTypeEntry> types = new ArrayList<>();
    WorldTypeEntry type;

    // The game's two types, then those its world preset tag adds that have a preset file on the classpath.
    public WorldCreationUiState() {
        var ids = new LinkedHashSet<>(List.of("minecraft:normal", "minecraft:flat"));
        var loader = getClass().getClassLoader();
        loader.resources("data/minecraft/tags/worldgen/world_preset/normal.json").forEach(tag -> {
            try (var in = new InputStreamReader(tag.openStream())) {
                com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values").forEach(v -> ids.add(v.getAsString()));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        var presets = BuiltInRegistries.WORLD_PRESET;
        for (var s : ids) {
            var id = Identifier.parse(s);
            String file = "data/" + id.namespace() + "/worldgen/world_preset/" + id.path() + ".json";
            if (presets.getValue(id) == null && loader.getResource(file) != null) presets.register(id, new WorldPreset());
            presets.get(ResourceKey.create(Registries.WORLD_PRESET, id)).ifPresent(h -> types.add(new WorldTypeEntry(h)));
        }
        type = types.get(0);
    }
    public List<WorldTypeEntry> getNormalPresetList() { return types; }
    public WorldTypeEntry getWorldType() { return type; }
    public void setWorldType(WorldTypeEntry type) { this.type = type; }
    public record WorldTypeEntry(Holder<WorldPreset> preset) { }
}
