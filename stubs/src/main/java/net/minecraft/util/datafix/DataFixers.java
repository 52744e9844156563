// Stand-in for Minecraft's data fixer holder and its DataFixer.
package net.minecraft.util.datafix;

public interface DataFixers {
    static DataFixer getDataFixer() { return new DataFixer() { }; }

    interface DataFixer { }
}
