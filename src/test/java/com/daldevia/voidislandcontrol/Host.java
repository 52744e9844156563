package com.daldevia.voidislandcontrol;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the example host in a JVM of its own, as a player would, and returns all it printed. */
final class Host {
    /** Work the test does between two input lines, once the host has handled the earlier ones. */
    interface Step {
        void run() throws IOException;
    }

    private Host() {
    }

    /** Each input is a host line or a Step; the options come first, e.g. "--mods", "botania". */
    static String run(Path dir, Object... input) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "example.ExampleHost", "--dir", dir.toString()));
        int i = 0;
        while (i < input.length && input[i] instanceof String s && s.startsWith("--")) {
            command.add((String) input[i++]);
            command.add((String) input[i++]);
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder seen = new StringBuilder();
        try (PrintWriter in = new PrintWriter(process.getOutputStream(), true)) {
            for (; i < input.length; i++) {
                if (input[i] instanceof Step step) {
                    // An unknown verb echoes back, which shows that every earlier line was handled.
                    in.println("sync");
                    for (String line; (line = out.readLine()) != null && !line.contains("unknown verb sync"); ) seen.append(line).append('\n');
                    step.run();
                } else {
                    in.println(input[i]);
                }
            }
        }
        for (String line; (line = out.readLine()) != null; ) seen.append(line).append('\n');
        process.waitFor();
        return seen.toString();
    }

    /** Writes the config file before a start; keys left out get their defaults. */
    static void config(Path dir, String toml) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/voidislandcontrol-common.toml"), toml);
    }

    static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing \"" + part + "\" in:\n" + out);
    }
}
