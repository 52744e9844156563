// Stand-in for Minecraft's level (a dimension).
package net.minecraft.world.level;

import net.minecraft.resources.*;

/**
 * Interface here; Minecraft's Level is a class.
 */
public interface Level {
    ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    private static ResourceKey<Level> key(String name) { return ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, Identifier.parse(name)); }
    ResourceKey<Level> dimension();
}
