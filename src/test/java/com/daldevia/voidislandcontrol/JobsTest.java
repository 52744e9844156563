package com.daldevia.voidislandcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.TagParser;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays each scenario of jobs.txt through the example host. Lines go to the host ("$" is the config command) but for
 * "== NAME", "config: TOML", "write PATH: TEXT", "nbt PATH: SNBT", "botania", "restart", "edit: A => B" and checks on the
 * output of the lines before: "> TEXT", "!> TEXT", "lines> A ; B" (that verb's lines) and "file> TEXT" (in the config).
 */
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
        List<String> options = new ArrayList<>(List.of("--dir", folder.toString()));
        String out = "";
        for (String raw : lines) {
            String line = raw.replace("\\n", "\n");
            String[] pair = line.split(": ", 2);
            Path file = folder.resolve(line.startsWith("config: ") ? config.toString() : pair[0].substring(pair[0].indexOf(' ') + 1));
            boolean check = line.matches("(!?>|lines>|file>) .*");
            // Checks look at what the host printed for the lines before them, so those run first.
            if ((check || line.equals("restart")) && !input.isEmpty()) {
                out = run(options, input);
                input.clear();
            }
            if (line.startsWith("config: ") || line.startsWith("nbt ") || line.startsWith("write ")) {
                Files.createDirectories(file.getParent());
                if (line.startsWith("nbt ")) NbtIo.writeCompressed(TagParser.parseCompoundFully(pair[1]), file);
                else Files.writeString(file, pair[1]);
            } else if (line.startsWith("edit: ")) {
                String[] change = pair[1].split(" => ");
                input.add((Callable<Path>) () -> Files.writeString(config, Files.readString(config).replace(change[0], change[1])));
            } else if (line.equals("botania")) {
                options.addAll(List.of("--mods", "botania"));
            } else if (line.startsWith("lines> ")) {
                List<String> want = List.of(line.substring(7).split(" ; "));
                assertEquals(want, out.lines().filter(l -> want.stream().anyMatch(w -> l.startsWith(w.split(": ")[0] + ": "))).toList());
            } else if (check) {
                String text = line.substring(line.indexOf(' ') + 1);
                boolean found = (line.startsWith("file") ? Files.readString(config) : out).contains(text);
                assertEquals(line.startsWith(">") || line.startsWith("file"), found, line + " in:\n" + out);
            } else if (!line.isBlank() && !line.equals("restart")) {
                input.add(line.replace("$", "/void_island_control_remastered"));
            }
        }
    }

    /** Feeds the lines to the host in a JVM of its own; a Callable runs once the lines before it are handled. */
    private static String run(List<String> options, List<Object> input) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "example.ExampleHost"));
        command.addAll(options);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder seen = new StringBuilder();
        try (PrintWriter in = new PrintWriter(process.getOutputStream(), true)) {
            for (Object line : input) {
                if (line instanceof Callable<?> step) {
                    // The answer to an unknown verb shows that the lines before it are done.
                    in.println("sync");
                    for (String got; !(got = out.readLine()).contains("unknown verb sync"); ) seen.append(got).append('\n');
                    step.call();
                } else {
                    in.println(line);
                }
            }
        }
        for (String got; (got = out.readLine()) != null; ) seen.append(got).append('\n');
        return seen.toString();
    }
}
