// Stand-in for Cloth Config's config screen: the title, each category's entries one under
// another, the first entry error, and Save and Cancel buttons.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Escape is not overridden here, so it closes to no screen at all; Cloth Config's screen returns
 * to the parent instead.
 */
final class ConfigScreen extends class_437 {
    private final class_437 parent;
    private final Runnable savingRunnable;
    private final List<ConfigCategory> categories;

    ConfigScreen(class_437 parent, class_2561 title, Runnable savingRunnable, List<ConfigCategory> categories) {
        super(title);
        this.parent = parent;
        this.savingRunnable = savingRunnable;
        this.categories = categories;
        entries().forEach(e -> e.setConfigScreen(this));
    }

    private List<TooltipListEntry<?>> entries() {
        return categories.stream().<TooltipListEntry<?>>flatMap(c -> c.entries.stream()).toList();
    }

    private Optional<class_2561> error() {
        return entries().stream().map(TooltipListEntry::getError).flatMap(Optional::stream).findFirst();
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> class_310.method_1551().method_1507(parent))
                .method_46434(field_22789 / 2 - 154, field_22790 - 26, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Save"), b -> save())
                .method_46434(field_22789 / 2 + 4, field_22790 - 26, 150, 20).method_46431());
    }

    /**
     * Runs only while some entry is edited and none shows an error.
     */
    private void save() {
        if (entries().stream().noneMatch(TooltipListEntry::isEdited) || error().isPresent()) return;
        entries().forEach(TooltipListEntry::save);
        savingRunnable.run();
        class_310.method_1551().method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(field_22793, getTitle(), 10, 6, 0xFFFFFFFF);
        int y = 20;
        // Every category is drawn on one page, one under another; Cloth Config shows one category
        // at a time, with a tab for each when there are several.
        for (ConfigCategory category : categories) {
            context.method_27535(field_22793, category.name, 10, y + 4, 0xFFFFFF55);
            y += 16;
            for (int i = 0; i < category.entries.size(); i++) {
                TooltipListEntry<?> entry = category.entries.get(i);
                entry.render(context, i, y, 10, field_22789 - 20, entry.getItemHeight(), mouseX, mouseY, false, delta);
                y += entry.getItemHeight();
            }
        }
        error().ifPresent(e -> context.method_27535(field_22793, e, 10, field_22790 - 40, 0xFFFF5555));
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(class_11909 click, boolean doubleClick) {
        if (super.mouseClicked(click, doubleClick)) return true;
        for (TooltipListEntry<?> entry : entries()) {
            for (class_364 child : entry.method_25396()) {
                if (child.mouseClicked(click, doubleClick)) return true;
            }
        }
        return false;
    }
}
