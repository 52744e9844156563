package com.daldevia.voidislandcontrol;

import static com.daldevia.voidislandcontrol.Host.config;
import static com.daldevia.voidislandcontrol.Host.has;
import static com.daldevia.voidislandcontrol.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.daldevia.voidislandcontrol.client.DefaultWorldType;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.core.Holder;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldTest {
    @TempDir
    Path dir;

    @Test
    void worldBiomeFillsTheVoidAndFallsBackToPlains() throws Exception {
        config(dir.resolve("a"), "[worldGenSettings]\nworldBiome = \"minecraft:desert\"\n");
        has(run(dir.resolve("a"), "look 5000 50 0"), "look: minecraft:air minecraft:desert");
        config(dir.resolve("b"), "[worldGenSettings]\nworldBiome = \"minecraft:nowhere\"\n");
        has(run(dir.resolve("b"), "look 5000 50 0"), "look: minecraft:air minecraft:plains");
    }

    @Test
    void netherVoidIsDecidedWhenTheWorldIsCreated() throws Exception {
        has(run(dir.resolve("a"), "look 0 0 0 minecraft:the_nether", "look 0 0 0 minecraft:the_end"),
                "look: minecraft:air minecraft:nether_wastes", "look: minecraft:air minecraft:the_end");
        config(dir.resolve("b"), "[worldGenSettings]\nnetherVoid = false\n");
        has(run(dir.resolve("b"), "join A", "op A", "/void_island_control_remastered netherVoid true", "look 100 0 100 minecraft:the_nether"),
                "look: minecraft:netherrack minecraft:nether_wastes");
        has(run(dir.resolve("b"), "look 300 0 300 minecraft:the_nether"), "look: minecraft:netherrack");
    }

    @Test
    void mainSpawnIsBuiltOnceAndOneChunkWorldsShareTheFirstType() throws Exception {
        run(dir.resolve("a"), "join A", "op A", "break 0 97 0");
        has(run(dir.resolve("a"), "look 0 97 0"), "look: minecraft:air");
        config(dir.resolve("b"), "[worldGenSettings]\noneChunk = true\n");
        has(run(dir.resolve("b"), "look 0 97 0", "join A", "tick", "/island create"), "look: minecraft:grass_block",
                "A moved to 0 107 0", "[A] ! This is a one-chunk world");
    }

    @Test
    void createWorldScreenPresetsTheVoidTypeOnlyWhenAsked() throws Exception {
        has(run(dir.resolve("a"), "newworld"), "newworld: voidislandcontrol:void");
        config(dir.resolve("b"), "[worldGenSettings]\ndefaultVoidWorld = false\n");
        has(run(dir.resolve("b"), "newworld", "join A", "/island create"), "newworld: minecraft:normal", "VIC world no",
                "[A] ! This is not a Void Island Control world.");
    }

    @Test
    void aResizeKeepsTheUsersChoice() {
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class, DefaultWorldType::onScreenInit);
        CreateWorldScreen screen = new CreateWorldScreen();
        screen.init(400, 300);
        WorldCreationUiState state = screen.getUiState();
        assertEquals("voidislandcontrol:void", id(state.getWorldType().preset()));
        state.setWorldType(state.getNormalPresetList().get(1));
        screen.init(800, 600);
        assertEquals("minecraft:flat", id(state.getWorldType().preset()));
    }

    private static String id(Holder<?> preset) {
        return ((Holder.Reference<?>) preset).key().identifier().toString();
    }
}
