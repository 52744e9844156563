// Stand-in for NeoForge's config spec, stored through night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    // Keeps definition order.
    private final Config values = Config.of(LinkedHashMap::new, InMemoryFormat.withUniversalSupport());
    private final List<ConfigValue<?>> all = new ArrayList<>();

    public UnmodifiableConfig getValues() { return values; }

    // Reads the file: enum names to constants, bad or missing entries to defaults.
    public void acceptConfig(Path path) {
        // sync: save() is done when it returns.
        var file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        for (ConfigValue<?> v : all) {
            Object raw = file.get(v.path);
            if (v.spec.def instanceof Enum<?> e) {
                for (Enum<?> c : e.getDeclaringClass().getEnumConstants()) {
                    if (c.name().equals(raw)) raw = c;
                }
            }
            file.set(v.path, v.spec.test(raw) ? raw : v.spec.def);
            file.setComment(v.path, v.spec.getComment);
            v.file = file;
        }
        file.save();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public <T> ConfigValue<T> define(String name, T def) { return add(new ConfigValue<>(), name, def, null, null); }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(), name, def, null, null); }

        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(), name, def, new Range<>(min, max), null); }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V def) { return add(new EnumValue<>(), name, def, null, null); }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> def,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, def, null, elementValidator);
        }

        private <C extends ConfigValue<?>> C add(C v, String name, Object def, Range<?> range, Predicate<Object> elements) {
            v.path = new ArrayList<>(path);
            v.path.add(name);
            v.spec = new ValueSpec(def, range, elements, comment);
            comment = null;
            spec.values.set(v.path, v);
            spec.all.add(v);
            return v;
        }

        public ModConfigSpec build() { return spec; }
    }

    @SuppressWarnings("unchecked")
    public static class ConfigValue<T> {
        CommentedFileConfig file;
        List<String> path;
        ValueSpec spec;

        public T get() { return file == null ? getDefault() : (T) file.get(path); }

        // The TOML writer stores enums by name.
        public void set(T value) { file.set(path, value); }

        public void save() { file.save(); }

        public T getDefault() { return (T) spec.def; }

        public ValueSpec getSpec() { return spec; }

        public List<String> getPath() { return path; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}

    public record ValueSpec(Object def, Range<?> range, Predicate<Object> elements, String getComment) {
        @SuppressWarnings("unchecked")
        public <V extends Comparable<? super V>> Range<V> getRange() { return (Range<V>) range; }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public boolean test(Object value) {
            if (elements != null) return value instanceof List<?> l && l.stream().allMatch(elements);
            Class<?> type = def instanceof Enum<?> e ? e.getDeclaringClass() : def.getClass();
            return type.isInstance(value) && (range == null
                    || ((Comparable) range.getMin).compareTo(value) <= 0 && ((Comparable) range.getMax).compareTo(value) >= 0);
        }
    }

    public record Range<V extends Comparable<? super V>>(V getMin, V getMax) {}
}
