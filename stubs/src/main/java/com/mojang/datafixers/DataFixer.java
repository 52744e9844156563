// Stand-in for DataFixerUpper's DataFixer; nothing is upgraded.
package com.mojang.datafixers;

public interface DataFixer {}
