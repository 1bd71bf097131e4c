// Stand-in for Cloth Config's toggle entry: a Yes/No button that flips on a click.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

public final class BooleanListEntry extends ValueListEntry<Boolean> {
    public BooleanListEntry(class_2561 fieldName, boolean value, Boolean defaultValue, Consumer<Boolean> saveConsumer) {
        super(fieldName, value, defaultValue, saveConsumer);
        this.widget = class_4185.method_46430(label(value), b -> setValue(!this.value)).method_46431();
    }

    private static class_2561 label(boolean value) {
        return class_2561.method_43470(value ? "Yes" : "No");
    }

    @Override
    void setValue(Boolean value) {
        this.value = value;
        widget.method_25355(label(value));
    }
}
