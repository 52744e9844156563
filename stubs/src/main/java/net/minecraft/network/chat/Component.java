// Stand-in for Minecraft's chat text: literal or translated through the namespace's en_us lang file.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final boolean translate;
    private final Style style;

    private Component(String text, Object[] args, boolean translate, Style style) {
        this.text = text;
        this.args = args;
        this.translate = translate;
        this.style = style;
    }
    public static Component literal(String text) { return new Component(text, new Object[0], false, Style.EMPTY); }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, true, Style.EMPTY);
    }
    public Component withStyle(Style newStyle) { return new Component(text, args, translate, newStyle); }
    public Style getStyle() { return style; }

    public String getString() {
        if (!translate) return text;
        String pattern = lang(text.substring(0, Math.max(0, text.indexOf('.')))).getOrDefault(text, text);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        return String.format(pattern, shown);
    }

    // A key's first segment names the mod whose assets/<mod>/lang/en_us.json holds it.
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> lang(String namespace) {
        return LANG.computeIfAbsent(namespace, ns -> {
            InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json");
            if (in == null) return Map.of();
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Map.class);
            } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        });
    }

    @Override
    public String toString() { return getString(); }
}
