// Stand-in for Minecraft's data fixer holder.
package net.minecraft.util.datafix;

public interface DataFixers {
    static com.mojang.datafixers.DataFixer getDataFixer() { return new com.mojang.datafixers.DataFixer() { }; }
}
