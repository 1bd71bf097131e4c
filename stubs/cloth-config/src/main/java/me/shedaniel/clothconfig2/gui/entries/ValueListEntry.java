// Stand-in for what Cloth Config's toggle and slider entries share: a value with the one the
// entry opened with and a default, a widget to change it and a reset button to the default.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;

public abstract class ValueListEntry<T> extends TooltipListEntry<T> {
    private final T original;
    private final T defaultValue;
    private final class_4185 resetButton;
    protected T value;
    protected class_339 widget;

    ValueListEntry(class_2561 fieldName, T value, T defaultValue, Consumer<T> saveConsumer) {
        super(fieldName, Optional::empty);
        this.original = value;
        this.value = value;
        this.defaultValue = defaultValue;
        this.saveCallback = saveConsumer;
        this.resetButton = class_4185.method_46430(class_2561.method_43470("Reset"), b -> setValue(defaultValue)).method_46431();
    }

    abstract void setValue(T value);

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Optional<T> getDefaultValue() {
        return Optional.ofNullable(defaultValue);
    }

    @Override
    public boolean isEdited() {
        return !Objects.equals(value, original);
    }

    @Override
    public List<class_339> method_25396() {
        return List.of(widget, resetButton);
    }

    @Override
    public List<class_339> narratables() {
        return method_25396();
    }

    /**
     * The widget is 150 wide and the reset button 40, both right-aligned in the row.
     */
    @Override
    public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
        context.method_27535(class_310.method_1551().field_1772, getFieldName(), x + 2, y + 7, 0xFFFFFFFF);
        widget.method_46421(x + entryWidth - 194);
        widget.method_46419(y + 2);
        widget.method_55445(150, 20);
        resetButton.method_46421(x + entryWidth - 40);
        resetButton.method_46419(y + 2);
        resetButton.method_55445(40, 20);
        widget.method_25394(context, mouseX, mouseY, delta);
        resetButton.method_25394(context, mouseX, mouseY, delta);
    }
}
