// Stand-in for Minecraft's data fixer holder.
package net.minecraft.util.datafix;

import com.mojang.datafixers.DataFixer;

public final class DataFixers {
    public static DataFixer getDataFixer() { return new DataFixer() { }; }
}
