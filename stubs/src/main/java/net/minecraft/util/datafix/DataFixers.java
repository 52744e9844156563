// Stand-in for Minecraft's data fixer holder.
package net.minecraft.util.datafix;

public interface DataFixers {
    static Object getDataFixer() { return new Object(); }
}
