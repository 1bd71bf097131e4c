// Stand-in for Cloth Config's ConfigEntryBuilder: starts the description, toggle and slider
// entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.TextDescriptionListEntry;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    ConfigEntryBuilder() {
    }

    public FieldBuilder<Void> startTextDescription(class_2561 text) {
        return new FieldBuilder<>((d, s) -> new TextDescriptionListEntry(text));
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>((d, s) -> new BooleanListEntry(name, value, d, s));
    }

    /**
     * One FieldBuilder serves every kind of entry here, so a text description takes a default
     * value and a save consumer and ignores both; Cloth Config gives each kind its own builder,
     * and its text description builder has neither setter.
     */
    public FieldBuilder<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new FieldBuilder<>((d, s) -> new IntegerSliderEntry(name, value, min, max, d, s));
    }

    /**
     * Takes an entry's default value and save consumer, then builds it.
     */
    public static final class FieldBuilder<T> {
        private final BiFunction<T, Consumer<T>, TooltipListEntry<?>> factory;
        private T defaultValue;
        private Consumer<T> saveConsumer;

        private FieldBuilder(BiFunction<T, Consumer<T>, TooltipListEntry<?>> factory) {
            this.factory = factory;
        }

        public FieldBuilder<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public TooltipListEntry<?> build() {
            return factory.apply(defaultValue, saveConsumer);
        }
    }
}
