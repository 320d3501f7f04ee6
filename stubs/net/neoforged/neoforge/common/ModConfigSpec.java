// Stand-in (stubs/): not NeoForge's code; only what GalteRex calls, written from its calls.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values keyed by their section path; each starts at its default. Nothing is read from or saved to a file. */
public class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    public Map<String, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The comment is dropped in this stub, while NeoForge keeps it and writes it above the
         * next value in the config file.
         */
        public Builder comment(String comment) { return this; }

        private <V extends ConfigValue<?>> V add(String key, V value) {
            String full = path.isEmpty() ? key : String.join(".", path) + "." + key;
            if (values.putIfAbsent(full, value) != null) throw new IllegalArgumentException("Duplicate config key " + full);
            return value;
        }

        public <T> ConfigValue<T> define(String key, T def) { return add(key, new ConfigValue<>(def)); }
        public BooleanValue define(String key, boolean def) { return add(key, new BooleanValue(def)); }
        /**
         * Here and on the next line, min and max are ignored, while NeoForge resets a loaded value
         * outside them to its default.
         */
        public IntValue defineInRange(String key, int def, int min, int max) { return add(key, new IntValue(def)); }
        public DoubleValue defineInRange(String key, double def, double min, double max) { return add(key, new DoubleValue(def)); }

        public ModConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalStateException("Unbalanced push: " + path);
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final T def;
        private T value;

        ConfigValue(T def) { this.def = value = def; }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return def; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int def) { super(def); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def) { super(def); }
    }
}
