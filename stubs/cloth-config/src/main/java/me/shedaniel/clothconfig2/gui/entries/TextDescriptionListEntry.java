// Stand-in for Cloth Config's text description entry: draws its text, holds no value.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_6379;

public final class TextDescriptionListEntry extends TooltipListEntry<Void> {
    public TextDescriptionListEntry(class_2561 text) {
        super(text, Optional::empty);
    }

    @Override
    public Void getValue() {
        return null;
    }

    @Override
    public Optional<Void> getDefaultValue() {
        return Optional.empty();
    }

    @Override
    public List<? extends class_364> method_25396() {
        return List.of();
    }

    @Override
    public List<? extends class_6379> narratables() {
        return List.of();
    }

    @Override
    public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
        // Draws the text as one line at the inherited height of 24, while Cloth Config wraps a
        // long description and sizes the entry to fit its lines.
        context.method_27535(class_310.method_1551().field_1772, getFieldName(), x + 2, y + 7, 0xFFFFFFFF);
    }
}
