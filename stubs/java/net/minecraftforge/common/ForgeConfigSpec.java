// Stand-in for Forge's ForgeConfigSpec (host; not served): values under pushed sections, read from a TOML config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes each value from the config; a missing or out-of-range one keeps its default. */
    public void acceptConfig(UnmodifiableConfig config) {
        values.forEach(value -> value.load(config));
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        /**
         * Popping with no open section throws IndexOutOfBoundsException here; the game's builder
         * throws IllegalArgumentException.
         */
        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /** The game writes comments into the file it creates; the stand-in only reads files. */
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(path(key), defaultValue,
                    n -> (n instanceof Integer || n instanceof Long) && n.longValue() >= min && n.longValue() <= max));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(key), defaultValue, n -> n.doubleValue() >= min && n.doubleValue() <= max));
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            if (!section.isEmpty()) {
                throw new IllegalStateException("Unbalanced push/pop: still inside " + section);
            }
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Number> valid;
        private final Function<Number, T> convert;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Number> valid, Function<Number, T> convert) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.convert = convert;
        }

        void load(UnmodifiableConfig config) {
            Object raw = config.get(path);
            value = raw instanceof Number number && valid.test(number) ? convert.apply(number) : defaultValue;
        }

        @Override
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value " + path + " before config is loaded");
            }
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, Predicate<Number> valid) {
            super(path, defaultValue, valid, Number::intValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, Predicate<Number> valid) {
            super(path, defaultValue, valid, Number::doubleValue);
        }
    }
}
