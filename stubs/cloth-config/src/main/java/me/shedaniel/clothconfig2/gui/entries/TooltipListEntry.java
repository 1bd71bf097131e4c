// Stand-in for Cloth Config's TooltipListEntry, the base of every entry on the config screen.
// Tooltips are not part of the stand-in.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_6379;

public abstract class TooltipListEntry<T> {
    private final class_2561 fieldName;
    private class_437 configScreen;
    protected Consumer<T> saveCallback;

    public TooltipListEntry(class_2561 fieldName, Supplier<Optional<class_2561[]>> tooltipSupplier) {
        this.fieldName = fieldName;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    public class_437 getConfigScreen() {
        return configScreen;
    }

    public void setConfigScreen(class_437 configScreen) {
        this.configScreen = configScreen;
    }

    public abstract T getValue();

    public abstract Optional<T> getDefaultValue();

    public boolean isEdited() {
        return false;
    }

    public void save() {
        if (saveCallback != null) saveCallback.accept(getValue());
    }

    public abstract List<? extends class_364> method_25396();

    public abstract List<? extends class_6379> narratables();

    public int getItemHeight() {
        return 24;
    }

    public abstract void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta);

    /**
     * Always empty in this stub; Cloth Config builds an entry's error from the error supplier set
     * on it.
     */
    public Optional<class_2561> getError() {
        return Optional.empty();
    }
}
