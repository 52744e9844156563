// Stand-in for Minecraft's block state property: a name, its values and their text form.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }
    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }

    public String getName(T value) {
        return value instanceof Enum<?> e ? e.name().toLowerCase(java.util.Locale.ROOT) : String.valueOf(value);
    }

    // Null when the text names no value of this property.
    public T getValue(String text) {
        for (T value : values) { if (getName(value).equals(text)) return value; }
        return null;
    }
}
