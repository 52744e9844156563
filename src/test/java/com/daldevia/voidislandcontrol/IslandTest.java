package com.daldevia.voidislandcontrol;

import static com.daldevia.voidislandcontrol.Host.config;
import static com.daldevia.voidislandcontrol.Host.has;
import static com.daldevia.voidislandcontrol.Host.run;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.TagParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IslandTest {
    @TempDir
    Path dir;

    @Test
    void eachTypeIsBuiltWithChestBiomeAndCommandBlock() throws Exception {
        config(dir, "[islandSettings]\nislandBiome = \"minecraft:snowy_plains\"\n[commandSettings]\ncommandBlockType = \"CHAIN\"\n"
                + "commandBlockCommand = \"say hi\"\n");
        has(run(dir, "join A", "/island create GRASS", "join B", "/island create sand", "join C", "/island create snow", "join D",
                        "/island create wood", "look 1000 98 0", "look 1001 101 0", "look 1000 98 -1", "look 1000 97 0", "look 1999 99 1",
                        "look 3002 99 0", "look 2999 98 1", "look 3999 98 1", "look 4001 97 0"),
                "[A] Created your grass island #1.", "A moved to 1000 107 0", "B moved to 2000 102 0", "look: minecraft:oak_log minecraft:snowy_plains",
                "look: minecraft:oak_leaves[distance=2]", "look: minecraft:chest", "look: minecraft:chain_command_block[facing=up] minecraft:snowy_plains command=\"say hi\"",
                "look: minecraft:cactus", "look: minecraft:packed_ice", "look: minecraft:pumpkin", "look: minecraft:tripwire", "look: minecraft:oak_planks");
    }

    @Test
    void customIslandLandsThePlayerOnItsMarker() throws Exception {
        Path structures = Files.createDirectories(dir.resolve("config/voidislandcontrolstructures"));
        NbtIo.writeCompressed(TagParser.parseCompoundFully("{DataVersion:3955,size:[3,2,3],palette:[{Name:\"minecraft:stone\"},"
                + "{Name:\"minecraft:structure_block\",Properties:{mode:\"data\"}}],blocks:[{pos:[0,0,0],state:0},{pos:[2,0,2],state:0},"
                + "{pos:[1,1,1],state:1,nbt:{mode:\"DATA\",metadata:\"spawn_point\"}}]}"), structures.resolve("tower.nbt"));
        config(dir, "[islandSettings]\ncustomIslands = [\"tower.nbt\"]\n");
        has(run(dir, "join A", "/island create Tower", "look 999 100 -1", "look 1000 101 0"), "[A] Created your tower island #1.",
                "A moved to 1000 101 0", "look: minecraft:stone", "look: minecraft:air");
    }

    @Test
    void createIsRefusedTwiceForUnknownTypesAndWithNoTypeEnabled() throws Exception {
        has(run(dir.resolve("a"), "join A", "/island create lava", "/island create", "/island create sand"),
                "[A] ! Unknown island type 'lava'; one of grass, sand, snow, wood", "[A] ! You already have an island; use /island home.");
        config(dir.resolve("b"), "[islandSettings.grassSettings]\nenableGrassIsland = false\n[islandSettings.sandSettings]\nenableSandIsland = false\n"
                + "[islandSettings.snowSettings]\nenableSnowIsland = false\n[islandSettings.woodSettings]\nenableWoodIsland = false\n");
        has(run(dir.resolve("b"), "join A", "/island create"), "[A] ! No island type is enabled.");
    }

    @Test
    void homeSpawnVisitAndReset() throws Exception {
        has(run(dir, "join A", "/island create", "break 1000 97 1", "/island reset", "look 1000 97 1", "/island spawn", "/island home",
                        "join B", "/island home", "/island visit a", "/island visit Nobody"),
                "break: done", "[A] Your island was reset.", "look: minecraft:grass_block", "A moved to 0 100 0", "A moved to 1000 107 0",
                "[B] ! You have no island; use /island create.", "B moved to 1000 107 0", "[B] ! Nobody has no island.");
    }

    @Test
    void adminListTeleportDeleteForOperatorsOnlyAndIslandsSurviveARestart() throws Exception {
        run(dir, "join B", "/island create sand");
        has(run(dir, "join A", "/island admin list", "op A", "/island admin list", "/island admin tp B", "/island admin delete B",
                "look 1000 97 0", "/island admin list"), "[A] ! Unknown or incomplete command", "[A] Islands: B #1 sand", "A moved to 1000 102 0", "[A] Deleted B's island #1.",
                "look: minecraft:air", "[A] No islands yet.");
    }

    @Test
    void firstJoinGoesToSpawnAndRespawnGoesHome() throws Exception {
        has(run(dir, "join A", "tick", "die", "tick", "/island create", "die", "tick"), "A moved to 0 64 0 minecraft:overworld\nA moved to 0 100 0",
                "A moved to 0 64 0 minecraft:overworld\nA moved to 1000 107 0");
    }

    @Test
    void gardenOfGlassTypeWithBotania() throws Exception {
        has(run(dir, "--mods", "botania", "join A", "/island create gog", "look 1000 97 0", "look 1001 97 1", "look 1000 98 0"),
                "island types [grass, sand, snow, wood, gog]", "look: minecraft:grass_block", "look: minecraft:dirt", "look: minecraft:oak_sapling");
    }
}
