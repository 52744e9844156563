// Stand-in for Minecraft's text style (underline only).
package net.minecraft.network.chat;

public record Style(boolean isUnderlined) {
    public static final Style EMPTY = new Style(false);
    public Style withUnderlined(boolean underlined) { return new Style(underlined); }
}
