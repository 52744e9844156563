// Stand-in for Brigadier's string arguments.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public record StringArgumentType(boolean greedy) implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }

    public String parse(String text) throws CommandSyntaxException {
        if (greedy) return text;
        String w = text.split("[^\\w.+-]", 2)[0];
        if (w.isEmpty()) throw new CommandSyntaxException("Expected string");
        return w.equals(text) ? w : null;
    }
}
