// Stand-in for Minecraft's block type.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    final Supplier<BlockEntity> entity;
    final List<Property<?>> properties;
    final BlockState defaultState;
    public Block(Property<?>... properties) { this(null, properties); }

    // The entity maker is null for blocks that keep no extra data.
    public Block(Supplier<BlockEntity> entity, Property<?>... properties) {
        this.entity = entity;
        this.properties = List.of(properties);
        var values = new LinkedHashMap<Property<?>, Comparable<?>>();
        for (var p : properties) values.put(p, p.getPossibleValues.get(0));
        defaultState = new BlockState(this, values);
    }
    public List<Property<?>> getProperties() { return properties; }
    public BlockState defaultBlockState() { return defaultState; }
    public BlockEntity newBlockEntity() { return entity == null ? null : entity.get(); }

    // A block state property: a name, its values and their text form.
    public record Property<T extends Comparable<T>>(String getName, List<T> getPossibleValues) {
        public static Property<Integer> create(String name, int min, int max) {
            return new Property<>(name, IntStream.rangeClosed(min, max).boxed().toList());
        }
        public static <E extends Enum<E>> Property<E> create(String name, Class<E> type) {
            return new Property<>(name, List.of(type.getEnumConstants()));
        }
        public String getName(T value) { return value instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : "" + value; }

        // Null when the text names no value of this property.
        public T getValue(String text) { return getPossibleValues.stream().filter(v -> getName(v).equals(text)).findFirst().orElse(null); }
    }
}
