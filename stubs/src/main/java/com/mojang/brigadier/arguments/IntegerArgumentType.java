// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.*;
import com.mojang.brigadier.exceptions.*;

public record IntegerArgumentType(int min) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> c, String name) { return (Integer) c.args().get(name); }

    public Integer parse(String text) throws CommandSyntaxException {
        // Text that is not 1 to 9 digits gives null here, so walk tries the next sibling and
        // 2147483647 never fits. Brigadier instead reads any int and reports a syntax error.
        if (!text.matches("-?\\d{1,9}")) return null;
        int v = Integer.parseInt(text);
        if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
        return v;
    }
}
