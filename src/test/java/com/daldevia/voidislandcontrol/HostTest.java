package com.daldevia.voidislandcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.TagParser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job run from the example host, in a JVM of its own, as a player would. */
class HostTest {
    private static final String CFG = "/void_island_control_remastered ";
    private static final String TOAST = "toast: [Welcome to your void world | Use /island to create your island]";

    @TempDir
    Path dir;

    /** Work done between two input lines, once the host has handled the earlier ones. */
    interface Step {
        void run() throws IOException;
    }

    /** Runs the host in a folder over lines and Steps; a first "--mods" takes the next input as its value. */
    static String run(Path folder, Object... input) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "example.ExampleHost", "--dir", folder.toString()));
        int i = input[0].equals("--mods") ? 2 : 0;
        if (i == 2) command.addAll(List.of("--mods", (String) input[1]));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder seen = new StringBuilder();
        try (PrintWriter in = new PrintWriter(process.getOutputStream(), true)) {
            for (; i < input.length; i++) {
                if (!(input[i] instanceof Step step)) {
                    in.println(input[i]);
                    continue;
                }
                // An unknown verb is answered in turn, so its answer shows that the earlier lines are done.
                in.println("sync");
                for (String line; !(line = out.readLine()).contains("unknown verb sync"); ) seen.append(line).append('\n');
                step.run();
            }
        }
        for (String line; (line = out.readLine()) != null; ) seen.append(line).append('\n');
        process.waitFor();
        return seen.toString();
    }

    /** Writes the config before a start; keys left out get their defaults. */
    static Path config(Path folder, String toml) throws IOException {
        Files.createDirectories(folder.resolve("config"));
        Files.writeString(folder.resolve("config/voidislandcontrol-common.toml"), toml);
        return folder;
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing \"" + part + "\" in:\n" + out);
    }

    /** The answers of the given verbs, in order. */
    static List<String> answers(String out, String verbs) {
        return out.lines().filter(l -> l.matches("(" + verbs + "): .*")).toList();
    }

    private String file() throws IOException {
        return Files.readString(dir.resolve("config/voidislandcontrol-common.toml"));
    }

    @Test
    void startWritesTheConfigBuildsTheSpawnOnceAndLogs() throws Exception {
        has(run(dir, "join A", "op A", "look 0 97 0", "break 0 97 0"), "VIC world yes, base dimension minecraft:overworld, "
                + "island types [grass, sand, snow, wood], islands 0", "bedrock minecraft:plains");
        has(file(), "#Width of an island", "islandSize = 3");
        has(run(dir, "look 0 97 0"), "look: minecraft:air");
    }

    @Test
    void anOldConfigIsMovedIntoPlace() throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("voidislandcontrol.toml"), "[islandSettings]\nislandSize = 5\n");
        has(run(dir, "join A", "op A", CFG + "islandSize"), "islandSize = 5 [default 3] (range 1 to 32)");
        assertFalse(Files.exists(dir.resolve("config/voidislandcontrol.toml")));
    }

    @Test
    void configCommandSetsListsAndRejects() throws Exception {
        has(run(dir, "join B", CFG + "islandSize", "join A", "op A", CFG.trim(), CFG + "bottomBlockType", CFG + "islandSize 99",
                        CFG + "spawnChest maybe", CFG + "customIslands add foo", CFG + "customIslands remove 5", CFG + "customIslands clear",
                        CFG + "commandName x", CFG + "netherVoid true", CFG + "islandSize 7", "/island create", "look 1003 97 0"),
                "[B] ! Unknown or incomplete command", "options: islandSize, islandDistance", "one of NONE, BEDROCK, SECONDARYBLOCK",
                "islandSize: out of range (1 to 32)", "spawnChest: expected true or false", "Added to customIslands: \"foo\"",
                "customIslands has no entry 5 (it has 1)", "Cleared customIslands", "applies after a restart", "used when a new world is created",
                "look: minecraft:grass_block");
        has(file(), "islandSize = 7");
    }

    @Test
    void reloadBakesTheEditedFile() throws Exception {
        has(run(dir, "join A", (Step) () -> Files.writeString(dir.resolve("config/voidislandcontrol-common.toml"),
                file().replace("islandSize = 3", "islandSize = 5")), "reload", "/island create", "look 1002 97 0"), "look: minecraft:grass_block");
    }

    @Test
    void startingInventoryIsCapturedAndGivenBack() throws Exception {
        has(run(dir, "join A", "op A", "give minecraft:dirt 3", "give minecraft:stick 2", "/startingInv", "join B", "tick", "as B",
                "place 5000 60 0", "look 5000 60 0"), "[A] Starting inventory captured", "B moved to 0 100 0", "look: minecraft:dirt");
        has(file(), "startingItems = [\"minecraft:dirt*3\", \"minecraft:stick*2\"]");
    }

    @Test
    void worldBiomeFillsTheVoidAndNetherVoidIsDecidedAtCreation() throws Exception {
        has(run(config(dir.resolve("a"), "[worldGenSettings]\nworldBiome = \"minecraft:desert\"\n"), "look 5000 50 0", "look 0 0 0 minecraft:the_nether"),
                "air minecraft:desert", "air minecraft:nether_wastes");
        has(run(config(dir.resolve("b"), "[worldGenSettings]\nworldBiome = \"x:y\"\nnetherVoid = false\n"), "join A", "op A",
                CFG + "netherVoid true", "look 5000 50 0", "look 100 0 100 minecraft:the_nether"), "air minecraft:plains", "netherrack");
    }

    @Test
    void oneChunkWorldsShareAnIslandOfTheFirstType() throws Exception {
        has(run(config(dir, "[worldGenSettings]\noneChunk = true\n"), "look 0 97 0", "join A", "tick", "/island create"),
                "grass_block", "A moved to 0 107 0", "[A] ! This is a one-chunk world");
    }

    @Test
    void aNormalWorldIsPresetUnlessAskedAndIsNoVicWorld() throws Exception {
        has(run(dir.resolve("a"), "newworld"), "newworld: voidislandcontrol:void");
        String out = run(config(dir.resolve("b"), "[worldGenSettings]\ndefaultVoidWorld = false\n"), "newworld", "join A", "/island create",
                "break 0 60 0");
        has(out, "newworld: minecraft:normal", "VIC world no", "[A] ! This is not a Void Island Control world.");
        assertEquals(List.of("break: done"), answers(out, "break"));
    }

    @Test
    void eachTypeIsBuiltWithItsChestBiomeAndCommandBlock() throws Exception {
        config(dir, "[islandSettings]\nislandBiome = \"minecraft:snowy_plains\"\n[commandSettings]\ncommandBlockType = \"CHAIN\"\n"
                + "commandBlockCommand = \"say hi\"\n");
        has(run(dir, "join A", "/island create GRASS", "join B", "/island create sand", "join C", "/island create snow", "join D",
                        "/island create wood", "look 1000 98 0", "look 1001 101 0", "look 1000 98 -1", "look 1000 97 0", "look 1999 99 1",
                        "look 3002 99 0", "look 2999 98 1", "look 3999 98 1", "look 4001 97 0"),
                "A moved to 1000 107 0", "B moved to 2000 102 0", "oak_log minecraft:snowy_plains", "oak_leaves[distance=2]", "chest",
                "chain_command_block[facing=up] minecraft:snowy_plains command=\"say hi\"", "cactus", "packed_ice", "pumpkin", "tripwire",
                "oak_planks");
    }

    @Test
    void customIslandLandsThePlayerOnItsMarker() throws Exception {
        NbtIo.writeCompressed(TagParser.parseCompoundFully("{size:[3,2,3],palette:[{Name:\"minecraft:stone\"},{Name:\"minecraft:structure_block\"}],"
                        + "blocks:[{pos:[0,0,0],state:0},{pos:[1,1,1],state:1,nbt:{mode:\"DATA\",metadata:\"spawn_point\"}}]}"),
                Files.createDirectories(dir.resolve("config/voidislandcontrolstructures")).resolve("tower.nbt"));
        has(run(config(dir, "[islandSettings]\ncustomIslands = [\"tower.nbt\"]\n"), "join A", "/island create Tower", "look 999 100 -1",
                "look 1000 101 0"), "Created your tower island #1.", "A moved to 1000 101 0", "look: minecraft:stone", "look: minecraft:air");
    }

    @Test
    void createIsRefusedTwiceForUnknownTypesAndWithNoTypeEnabled() throws Exception {
        has(run(dir.resolve("a"), "join A", "/island create lava", "/island create", "/island create sand"),
                "! Unknown island type 'lava'; one of grass, sand, snow, wood", "! You already have an island");
        has(run(config(dir.resolve("b"), "[islandSettings.grassSettings]\nenableGrassIsland = false\n[islandSettings.sandSettings]\n"
                + "enableSandIsland = false\n[islandSettings.snowSettings]\nenableSnowIsland = false\n[islandSettings.woodSettings]\n"
                + "enableWoodIsland = false\n"), "join A", "/island create"), "! No island type is enabled.");
    }

    @Test
    void homeSpawnVisitAndReset() throws Exception {
        has(run(dir, "join A", "/island create", "break 1000 97 1", "/island reset", "look 1000 97 1", "/island spawn", "/island home",
                        "join B", "/island home", "/island visit a", "/island visit Nobody"), "[A] Your island was reset.", "grass_block",
                "A moved to 0 100 0", "A moved to 1000 107 0", "[B] ! You have no island", "B moved to 1000 107 0", "[B] ! Nobody has no island.");
    }

    @Test
    void adminCommandsAreForOperatorsAndIslandsOutliveARestart() throws Exception {
        run(dir, "join B", "/island create sand");
        has(run(dir, "join A", "/island admin list", "op A", "/island admin list", "/island admin tp B", "/island admin delete B",
                        "look 1000 97 0", "/island admin list"), "[A] ! Unknown or incomplete command", "[A] Islands: B #1 sand",
                "A moved to 1000 102 0", "[A] Deleted B's island #1.", "look: minecraft:air", "[A] No islands yet.");
    }

    @Test
    void firstJoinGoesToTheSpawnAndADeathHome() throws Exception {
        has(run(dir, "join A", "tick", "die", "tick", "/island create", "die", "tick"), "0 64 0 minecraft:overworld\nA moved to 0 100 0",
                "0 64 0 minecraft:overworld\nA moved to 1000 107 0");
    }

    @Test
    void protectionGuardsTheSpawnAndOtherIslandsFromNonOperatorsOnly() throws Exception {
        assertEquals(List.of("break: denied", "place: denied", "use: FAIL", "break: denied", "break: done", "place: done", "useitem: allowed",
                "useitem: FAIL", "interact: FAIL", "pickup: denied", "attack: denied", "break: done", "break: done"), answers(run(dir,
                "join A", "/island create", "join B", "/island create", "give minecraft:dirt 2", "break 1000 97 0", "place 1000 98 1",
                "use 1000 97 0", "break 0 97 0", "break 2000 97 1", "place 5000 60 0", "useitem", "tp 1000 110 0", "useitem", "interact A",
                "pickup", "attack A", "tp 1000 60 0 minecraft:the_nether", "break 1000 60 0", "tp 1000 110 0 minecraft:overworld", "op B",
                "break 1000 97 1"), "break|place|use|useitem|interact|attack|pickup"));
    }

    @Test
    void gardenOfGlassAddsItsTypeAndPebbles() throws Exception {
        String out = run(dir.resolve("a"), "--mods", "botania", "join A", "/island create gog", "look 1000 97 0", "look 1001 97 1",
                "look 1000 98 0", "use 1000 98 -1", "use 1000 97 0", "use 1000 97 0");
        has(out, "types [grass, sand, snow, wood, gog]", "grass_block", "minecraft:dirt", "oak_sapling");
        assertEquals(List.of("use: allowed", "use: SUCCESS", "use: allowed"), answers(out, "use"));
        assertEquals(List.of("use: allowed"), answers(run(dir.resolve("b"), "join A", "/island create", "use 1000 97 1"), "use"));
    }

    @Test
    void toastShowsNearTheSpawnOfAVicWorldAndFollowsTheStatus() throws Exception {
        String out = run(dir, "join A", "tick", "toast", "tp 200 100 0", "tick", "toast", "tp 0 100 0 minecraft:the_nether", "tick", "toast",
                "tp 0 100 0 minecraft:overworld", "tick", "toast", "op A", CFG + "hideToasts true", "tick", "toast", CFG + "hideToasts false",
                CFG + "oneChunk true", "tick", "toast", CFG + "oneChunk false", "tick", "toast", "join B", "as A", "logout", "toast");
        assertEquals(List.of(TOAST, "toast: []", "toast: []", TOAST, "toast: []", "toast: []", TOAST, "toast: []"), answers(out, "toast"));
        assertFalse(out.contains("error"), out);
    }

    @Test
    void configScreenLosesItsTypeHeadersOnEveryInit() throws Exception {
        has(run(dir, "screen"), "screen: voidislandcontrol-common.toml\nscreen: voidislandcontrol-common.toml\n");
    }
}
