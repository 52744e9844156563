// Stand-in for NeoForge's config spec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    Config values = Config.of(LinkedHashMap::new, InMemoryFormat.withUniversalSupport());
    List<ConfigValue<?>> all = new ArrayList<>();
    CommentedFileConfig file;

    public UnmodifiableConfig getValues() { return values; }

    public void acceptConfig(java.nio.file.Path path) {
        file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
        file.load();
        for (var value : all) {
            Object raw = file.get(value.path);
            if (value.getDefault instanceof Enum<?> e) {
                for (var constant : e.getDeclaringClass().getEnumConstants()) if (constant.name().equals(raw)) raw = constant;
            }
            // Invalid values go back to the default; NeoForge clamps an out-of-range number to the
            // nearest bound instead.
            file.set(value.path, value.test(raw) ? raw : value.getDefault);
            file.setComment(value.path, value.comment);
        }
        file.save();
    }

    public static class Builder extends ModConfigSpec {
        List<String> path = new ArrayList<>();
        String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ModConfigSpec build() { return this; }
        public <T> ConfigValue<T> define(String name, T def) { return define(name, def, null, def.getClass()::isInstance); }
        public <V extends Enum<V>> ConfigValue<V> defineEnum(String name, V def) { return define(name, def); }

        public ConfigValue<Integer> defineInRange(String name, int def, int min, int max) {
            return define(name, def, new Range<>(min, max), value -> value instanceof Integer i && i >= min && i <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> def, Supplier<T> newElement,
                Predicate<Object> elementValidator) {
            return define(name, def, null, value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        <T> ConfigValue<T> define(String name, T def, Range<Integer> range, Predicate<Object> validator) {
            var key = new ArrayList<>(path);
            key.add(name);
            var value = new ConfigValue<>(this, key, def, range, validator, comment);
            comment = null;
            values.set(key, value);
            all.add(value);
            return value;
        }
    }

    public record ConfigValue<T>(ModConfigSpec spec, List<String> path, T getDefault, Range<Integer> getRange,
            Predicate<Object> validator, String comment) {
        /**
         * Gives the default before loading, where NeoForge throws instead.
         */
        public T get() { return spec.file == null ? getDefault : spec.file.get(path); }
        public void set(T value) { spec.file.set(path, value); }
        public void save() { spec.file.save(); }
        public ConfigValue<T> getSpec() { return this; }
        public boolean test(Object value) { return validator.test(value); }
    }

    public record Range<V>(V getMin, V getMax) { }
}
