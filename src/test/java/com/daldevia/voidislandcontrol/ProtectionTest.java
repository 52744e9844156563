package com.daldevia.voidislandcontrol;

import static com.daldevia.voidislandcontrol.Host.config;
import static com.daldevia.voidislandcontrol.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtectionTest {
    @TempDir
    Path dir;

    /** The verbs' answers, in order. */
    private static List<String> answers(String out) {
        return out.lines().filter(l -> l.matches("(break|place|use|useitem|interact|attack|pickup): .*")).toList();
    }

    @Test
    void spawnAndOtherIslandsAreGuardedFromNonOperatorsOnly() throws Exception {
        assertEquals(List.of("break: denied", "place: denied", "use: FAIL", "break: denied", "break: done", "place: done", "useitem: allowed",
                        "useitem: FAIL", "interact: FAIL", "pickup: denied", "attack: denied", "break: done", "break: done"),
                answers(run(dir.resolve("a"), "join A", "/island create", "join B", "/island create", "give minecraft:dirt 2",
                        "break 1000 97 0", "place 1000 98 1", "use 1000 97 0", "break 0 97 0", "break 2000 97 1", "place 5000 60 0", "useitem",
                        "tp 1000 110 0", "useitem", "interact A", "pickup", "attack A", "tp 1000 60 0 minecraft:the_nether",
                        "break 1000 60 0", "tp 1000 110 0 minecraft:overworld", "op B", "break 1000 97 1")));
        config(dir.resolve("b"), "[worldGenSettings]\ndefaultVoidWorld = false\n");
        assertEquals(List.of("break: done"), answers(run(dir.resolve("b"), "join A", "break 0 60 0")));
    }

    @Test
    void gardenOfGlassGivesAPebbleForAnEmptyHandOnGrass() throws Exception {
        assertEquals(List.of("use: allowed", "use: SUCCESS", "use: allowed"), answers(run(dir.resolve("a"), "--mods", "botania", "join A",
                "/island create grass", "use 1000 98 -1", "use 1000 97 1", "use 1000 97 1")));
        assertEquals(List.of("use: allowed"), answers(run(dir.resolve("b"), "join A", "/island create grass", "use 1000 97 1")));
    }
}
