package com.daldevia.voidislandcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.TagParser;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

/** Plays each scenario of jobs.txt (its head says how) through the example host, as a player would. */
class JobsTest {
    @TempDir
    Path dir;

    @TestFactory
    Stream<DynamicTest> jobs() throws Exception {
        String text = new String(JobsTest.class.getResourceAsStream("/jobs.txt").readAllBytes());
        return Arrays.stream(text.split("\n== ")).skip(1).map(job -> DynamicTest.dynamicTest(job.lines().findFirst().orElseThrow(),
                () -> play(Files.createTempDirectory(dir, "job"), job.lines().skip(1).toList())));
    }

    private static void play(Path folder, List<String> lines) throws Exception {
        Path config = folder.resolve("config/voidislandcontrol-common.toml");
        List<Object> input = new ArrayList<>();
        List<String> checks = new ArrayList<>();
        List<String> atEnd = new ArrayList<>();
        List<String> options = new ArrayList<>(List.of("--dir", folder.toString()));
        for (String raw : Stream.concat(lines.stream(), Stream.of("restart")).toList()) {
            String line = raw.replace("\\n", "\n");
            String[] pair = line.split(": ", 2);
            if (line.startsWith("$")) {
                input.add("/void_island_control_remastered" + line.substring(1));
            } else if (line.startsWith("config: ") || line.startsWith("write ") || line.startsWith("nbt ")) {
                Path file = line.startsWith("config: ") ? config : folder.resolve(pair[0].substring(pair[0].indexOf(' ') + 1));
                Files.createDirectories(file.getParent());
                if (line.startsWith("nbt ")) NbtIo.writeCompressed(TagParser.parseCompoundFully(pair[1]), file);
                else Files.writeString(file, pair[1]);
            } else if (line.startsWith("edit: ")) {
                String[] change = pair[1].split(" => ");
                input.add((Callable<Path>) () -> Files.writeString(config, Files.readString(config).replace(change[0], change[1])));
            } else if (line.startsWith("file> ") || line.startsWith("gone ")) {
                atEnd.add(line);
            } else if (line.contains("> ")) {
                checks.add(line);
            } else if (line.equals("botania")) {
                options.addAll(List.of("--mods", "botania"));
            } else if (line.equals("restart")) {
                check(run(options, input), checks);
                input.clear();
                checks.clear();
            } else if (!line.isBlank()) {
                input.add(line);
            }
        }
        for (String line : atEnd) {
            if (line.startsWith("gone ")) assertFalse(Files.exists(folder.resolve(line.substring(5))), line);
            else assertTrue(Files.readString(config).contains(line.substring(6)), line);
        }
    }

    private static void check(String out, List<String> checks) {
        for (String line : checks) {
            String text = line.substring(line.indexOf("> ") + 2);
            if (line.startsWith("lines> ")) {
                List<String> want = List.of(text.split(" ; "));
                List<String> verbs = want.stream().map(w -> w.substring(0, w.indexOf(": ") + 2)).toList();
                assertEquals(want, out.lines().filter(l -> verbs.stream().anyMatch(l::startsWith)).toList(), out);
            } else {
                assertEquals(line.startsWith(">"), out.contains(text), line + " in:\n" + out);
            }
        }
    }

    /** Feeds lines to the host in a JVM of its own; a Callable runs once the lines before it are handled. */
    private static String run(List<String> options, List<Object> input) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "example.ExampleHost"));
        command.addAll(options);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder seen = new StringBuilder();
        try (PrintWriter in = new PrintWriter(process.getOutputStream(), true)) {
            for (Object line : input) {
                if (!(line instanceof Callable<?> step)) {
                    in.println(line);
                    continue;
                }
                // An unknown verb is answered in turn, so its answer shows that the earlier lines are done.
                in.println("sync");
                for (String got; !(got = out.readLine()).contains("unknown verb sync"); ) seen.append(got).append('\n');
                step.call();
            }
        }
        for (String got; (got = out.readLine()) != null; ) seen.append(got).append('\n');
        return seen.toString();
    }
}
