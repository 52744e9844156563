// Stand-in for Minecraft's level (a dimension).
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    final ResourceKey<Level> dimension;
    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    static ResourceKey<Level> key(String name) { return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name)); }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    public abstract net.minecraft.server.MinecraftServer getServer();
}
