// Stand-in for Minecraft's create-world state: world types offered, and the one chosen.
package net.minecraft.client.gui.screens.worldselection;

import java.io.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class WorldCreationUiState {
    private final List<WorldTypeEntry> types = new ArrayList<>();
    private WorldTypeEntry type;

    public WorldCreationUiState() {
        var ids = new LinkedHashSet<>(List.of("minecraft:normal", "minecraft:flat"));
        var cl = getClass().getClassLoader();
        cl.resources("data/minecraft/tags/worldgen/world_preset/normal.json").forEach(tag -> {
            try (var in = new InputStreamReader(tag.openStream())) {
                com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values").forEach(v -> ids.add(v.getAsString()));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        var registry = BuiltInRegistries.WORLD_PRESET;
        for (String s : ids) {
            var id = Identifier.parse(s);
            // A tagged preset is offered once its file is on the classpath.
            String file = "data/" + id.namespace() + "/worldgen/world_preset/" + id.path() + ".json";
            if (registry.getValue(id) == null && cl.getResource(file) != null) registry.register(id, new WorldPreset());
            registry.get(ResourceKey.create(Registries.WORLD_PRESET, id)).ifPresent(h -> types.add(new WorldTypeEntry(h)));
        }
        type = types.get(0);
    }

    public List<WorldTypeEntry> getNormalPresetList() { return types; }
    public WorldTypeEntry getWorldType() { return type; }
    public void setWorldType(WorldTypeEntry type) { this.type = type; }
    public record WorldTypeEntry(Holder<WorldPreset> preset) {}
}
