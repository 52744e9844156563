// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public record IntegerArgumentType(int min) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }

    public Integer parse(String text) throws CommandSyntaxException {
        String n = text.split("[^\\d.-]", 2)[0];
        try {
            int v = Integer.parseInt(n);
            if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
            return n.equals(text) ? v : null;
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'");
        }
    }
}
