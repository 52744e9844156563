// Stand-in for Brigadier's argument type.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    // Gets a word, or all the rest if greedy; null if the text does not fit.
    T parse(String text) throws com.mojang.brigadier.exceptions.CommandSyntaxException;

    default boolean greedy() { return false; }
}
