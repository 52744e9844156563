// Stand-in for Minecraft's chat text and style, literal or translated from en_us lang files.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, Object[] args, Style getStyle) {
    public static Component literal(String text) { return new Component(text, null, new Style(false)); }
    public static Component translatable(String key, Object... args) { return new Component(key, args, new Style(false)); }

    @SuppressWarnings("unchecked")
    public String getString() {
        if (args == null) return text;
        // Reads the key's namespace en_us file on every call; Minecraft uses the loaded language.
        var in = Component.class.getResourceAsStream("/assets/" + text.split("\\.")[0] + "/lang/en_us.json");
        Map<String, String> lang = in == null ? Map.of()
                : new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8), Map.class);
        return String.format(lang.getOrDefault(text, text), args);
    }

    public record Style(boolean isUnderlined) { }
}
