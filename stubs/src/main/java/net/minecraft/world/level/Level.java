// Stand-in for Minecraft's level (a dimension), shared by server and client sides.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");
    private final ResourceKey<Level> dimension;
    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    private static ResourceKey<Level> key(String name) {
        return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name));
    }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    public abstract MinecraftServer getServer();
}
