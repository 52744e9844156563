package com.daldevia.voidislandcontrol.client;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.daldevia.voidislandcontrol.References;
import com.daldevia.voidislandcontrol.config.VicConfig;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Preselects the void world type on the create-world screen when the config asks for it.
 */
public final class DefaultWorldType {
    private static final ResourceKey<WorldPreset> VOID = ResourceKey.create(Registries.WORLD_PRESET,
            Identifier.fromNamespaceAndPath(References.MODID, "void"));

    // Create-world screens already initialised; held weakly so closed screens drop out.
    private static final Set<CreateWorldScreen> SEEN = Collections.newSetFromMap(new WeakHashMap<>());

    private DefaultWorldType() {
    }

    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // A resize inits the screen again; only the first init selects, so the user's choice stays.
        if (!(event.getScreen() instanceof CreateWorldScreen screen) || !SEEN.add(screen) || !VicConfig.worldGenSettings.defaultVoidWorld) {
            return;
        }
        WorldCreationUiState state = screen.getUiState();
        state.getNormalPresetList().stream().filter(entry -> entry.preset().is(VOID)).findFirst().ifPresent(state::setWorldType);
    }
}
