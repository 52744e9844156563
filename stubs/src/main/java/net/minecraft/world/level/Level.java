// Stand-in for Minecraft's level (a dimension).
package net.minecraft.world.level;

import net.minecraft.resources.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    static ResourceKey<Level> key(String name) { return ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, Identifier.parse(name)); }
    public abstract ResourceKey<Level> dimension();
}
