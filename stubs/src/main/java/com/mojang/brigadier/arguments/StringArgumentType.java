// Stand-in for Brigadier's string arguments.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.*;

public record StringArgumentType(boolean greedy) implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> c, String name) { return (String) c.args().get(name); }
    /**
     * A word with other characters gives null, so walk tries the next sibling. Brigadier's word
     * reader stops at the first such character.
     */
    public String parse(String text) { return greedy || text.matches("[\\w.+-]+") ? text : null; }
}
