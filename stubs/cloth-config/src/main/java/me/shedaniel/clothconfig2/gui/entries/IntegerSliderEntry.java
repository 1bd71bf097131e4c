// Stand-in for Cloth Config's integer slider entry: a slider over min..max showing its value.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_357;

public final class IntegerSliderEntry extends ValueListEntry<Integer> {
    private final int min;
    private final int max;

    public IntegerSliderEntry(class_2561 fieldName, int value, int min, int max, Integer defaultValue, Consumer<Integer> saveConsumer) {
        super(fieldName, value, defaultValue, saveConsumer);
        this.min = min;
        this.max = max;
        this.widget = new Slider(value);
    }

    @Override
    void setValue(Integer value) {
        ((Slider) widget).set(value);
    }

    private final class Slider extends class_357 {
        private Slider(int value) {
            super(0, 0, 150, 20, class_2561.method_43473(), 0);
            set(value);
        }

        void set(int value) {
            field_22753 = (value - min) / (double) (max - min);
            method_25344();
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470(String.valueOf(IntegerSliderEntry.this.value)));
        }

        @Override
        protected void method_25344() {
            IntegerSliderEntry.this.value = min + (int) Math.round(field_22753 * (max - min));
        }
    }
}
