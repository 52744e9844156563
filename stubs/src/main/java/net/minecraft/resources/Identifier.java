// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public String toString() { return namespace + ":" + path; }

    /**
     * An empty namespace, as in ":stone", gives null; Minecraft reads minecraft instead.
     */
    public static Identifier tryParse(String text) {
        var parts = (text.contains(":") ? text : "minecraft:" + text).split(":", 2);
        return parts[0].matches("[a-z0-9_.-]+") && parts[1].matches("[a-z0-9_./-]+") ? new Identifier(parts[0], parts[1]) : null;
    }
    public static Identifier parse(String text) { return java.util.Optional.ofNullable(tryParse(text)).orElseThrow(() -> new IllegalArgumentException("Not a valid id: " + text)); }
}
