// Stand-in for Minecraft's namespaced id ("namespace:path").
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    // Null for text that is no valid id, as the game's parser does.
    public static Identifier tryParse(String text) {
        int colon = text.indexOf(':');
        String ns = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        return !ns.isEmpty() && !path.isEmpty() && ns.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")
                ? new Identifier(ns, path) : null;
    }

    public static Identifier parse(String text) {
        Identifier id = tryParse(text);
        if (id == null) throw new IllegalArgumentException("Not a valid id: " + text);
        return id;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
