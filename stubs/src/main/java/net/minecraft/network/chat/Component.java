// Stand-in for Minecraft's chat text: literal, or translated through the en_us lang files.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

// Literal text has no argument array.
public record Component(String text, Object[] args, Style getStyle) {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();
    public static Component literal(String text) { return new Component(text, null, Style.EMPTY); }
    public static Component translatable(String key, Object... args) { return new Component(key, args, Style.EMPTY); }
    public Component withStyle(Style style) { return new Component(text, args, style); }
    public String toString() { return getString(); }

    // A Component argument shows through toString, which is its text.
    public String getString() {
        return args == null ? text : String.format(lang(text.substring(0, Math.max(0, text.indexOf('.')))).getOrDefault(text, text), args);
    }

    // A key's first segment names the mod whose assets/<mod>/lang/en_us.json holds it.
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> lang(String namespace) {
        return LANG.computeIfAbsent(namespace, ns -> {
            InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json");
            if (in == null) return Map.of();
            try (in) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }
}
