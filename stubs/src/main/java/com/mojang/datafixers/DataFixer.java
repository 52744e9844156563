// Stand-in for DataFixerUpper's DataFixer (the game's data upgrader is not rebuilt).
package com.mojang.datafixers;

public interface DataFixer {}
