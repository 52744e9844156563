// Stand-in for Brigadier's suggestion list.
package com.mojang.brigadier.suggestion;

public record Suggestions(java.util.List<String> getList) {}
