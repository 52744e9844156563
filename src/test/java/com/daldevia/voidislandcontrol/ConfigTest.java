package com.daldevia.voidislandcontrol;

import static com.daldevia.voidislandcontrol.Host.config;
import static com.daldevia.voidislandcontrol.Host.has;
import static com.daldevia.voidislandcontrol.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.daldevia.voidislandcontrol.command.ConfigCommand;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    private static final String CFG = "/void_island_control_remastered ";

    @TempDir
    Path dir;

    private String file() throws java.io.IOException {
        return Files.readString(dir.resolve("config/voidislandcontrol-common.toml"));
    }

    @Test
    void startWritesDefaultsBuildsSpawnAndLogs() throws Exception {
        has(run(dir, "look 0 97 0"), "VIC world yes, base dimension minecraft:overworld, island types [grass, sand, snow, wood], islands 0",
                "look: minecraft:bedrock minecraft:plains");
        has(file(), "#Width of an island in blocks.", "islandSize = 3", "[islandSettings.grassSettings]");
    }

    @Test
    void oldConfigIsMovedIntoPlaceBeforeLoading() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/voidislandcontrol.toml"), "[islandSettings]\nislandSize = 5\n");
        has(run(dir, "join A", "op A", CFG + "islandSize"), "islandSize = 5 [default 3] (range 1 to 32)");
        assertFalse(Files.exists(dir.resolve("config/voidislandcontrol.toml")));
    }

    @Test
    void commandSetsListsAndRejects() throws Exception {
        String out = run(dir, "join A", "op A", CFG.trim(), CFG + "bottomBlockType", CFG + "islandSize 99", CFG + "spawnChest maybe",
                CFG + "customIslands add foo", CFG + "customIslands remove 5", CFG + "customIslands remove 0", CFG + "customIslands clear",
                CFG + "commandName x", CFG + "netherVoid true", CFG + "islandSize 7", "/island create", "look 1003 97 0", "look 1004 97 0",
                "join B", CFG + "islandSize");
        has(out, "options: islandSize, islandDistance, islandHeight", "(one of NONE, BEDROCK, SECONDARYBLOCK)",
                "! Invalid value for islandSize: out of range (1 to 32)", "! Invalid value for spawnChest: expected true or false",
                "Added to customIslands: \"foo\"", "! customIslands has no entry 5 (it has 1)", "Removed from customIslands: \"foo\"",
                "Cleared customIslands", "Set commandName = x (saved; applies after a restart)",
                "Set netherVoid = true (saved; used when a new world is created)", "look: minecraft:grass_block", "look: minecraft:air",
                "[B] ! Unknown or incomplete command");
        has(file(), "islandSize = 7", "commandName = \"x\"");
    }

    @Test
    void booleanKeysSuggestTrueAndFalse() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        ConfigCommand.register(dispatcher);
        assertEquals(List.of("false", "true"), dispatcher.getCompletionSuggestions(ConfigCommand.ROOT + " spawnChest ",
                new CommandSourceStack(null, null)).get().getList());
    }

    @Test
    void reloadBakesTheEditedFile() throws Exception {
        has(run(dir, "join A", (Host.Step) () -> Files.writeString(dir.resolve("config/voidislandcontrol-common.toml"),
                file().replace("islandSize = 3", "islandSize = 5")), "reload", "/island create", "look 1002 97 0"), "look: minecraft:grass_block");
    }

    @Test
    void startingInventoryIsCapturedAndGivenSlotForSlot() throws Exception {
        String out = run(dir, "join A", "/startingInv", "op A", "give minecraft:dirt 3", "give minecraft:stick 2", "/startingInv",
                "join B", "tick", "as B", "place 5000 60 0", "look 5000 60 0");
        has(out, "[A] ! Unknown or incomplete command", "[A] Starting inventory captured", "B moved to 0 100 0", "place: done",
                "look: minecraft:dirt");
        has(file(), "startingItems = [\"minecraft:dirt*3\", \"minecraft:stick*2\"]");
    }
}
