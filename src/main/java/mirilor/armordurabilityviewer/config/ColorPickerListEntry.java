/*
 * A Cloth Config list entry that edits a 24-bit RGB color through a swatch, a hex text field and a
 * "..." button laid out in one row. The text field holds the working value: its change listener
 * and getValue both parse it and copy any valid result into rgb, while unparsable text leaves rgb
 * at its last valid value and makes getError report "Invalid color". The swatch and the button
 * both open ColorPickerScreen, whose result is written back into rgb and into the field text.
 * Every value stored, compared or saved is masked to the low 24 bits, so alpha never reaches the
 * config.
 */
package mirilor.armordurabilityviewer.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6379;
import net.minecraft.class_6382;

public final class ColorPickerListEntry extends TooltipListEntry<Integer> {

    private final int defaultRgb;
    private final int originalRgb;

    private int rgb;

    private final class_342 hexField;
    private final class_339 swatch;
    private final class_4185 pickButton;

    private final List<class_339> widgets = new ArrayList<>();

    public ColorPickerListEntry(class_2561 fieldName, int initialRgb, int defaultRgb, Consumer<Integer> saveConsumer) {
        super(fieldName, Optional::empty);

        // Masking drops any alpha byte, so 0xFF3366CC is kept as 0x3366CC, and isEdited compares
        // against originalRgb on the same basis.
        this.defaultRgb = defaultRgb & 0xFFFFFF;
        this.originalRgb = initialRgb & 0xFFFFFF;
        this.rgb = this.originalRgb;

        // save() passes getValue through this callback, which masks once more before handing the
        // value to the caller's consumer.
        this.saveCallback = v -> saveConsumer.accept(v & 0xFFFFFF);

        class_327 tr = class_310.method_1551().field_1772;

        this.hexField = new class_342(tr, 0, 0, 110, 20, class_2561.method_43473());
        // Seven characters fit "#" plus six hex digits.
        this.hexField.method_1880(7);
        this.hexField.method_1852("#" + hex6(this.rgb));
        // rgb changes only when the text parses: typing "#3A5" sets 0x33AA55, while the partial
        // "#3A" leaves the previous color in place.
        this.hexField.method_1863(s -> {
            Integer parsed = parseRgbOrNull(s);
            if (parsed != null) {
                this.rgb = parsed;
            }
        });

        this.swatch = new ColorSwatchWidget(0, 0, 20, 20);

        this.pickButton = class_4185.method_46430(class_2561.method_43470("..."), btn -> openPicker())
                .method_46434(0, 0, 20, 20)
                .method_46431();

        // This list serves as both the child and the narratable list, in this order.
        widgets.add(this.swatch);
        widgets.add(this.hexField);
        widgets.add(this.pickButton);
    }

    private void openPicker() {
        class_437 parent = getConfigScreen();
        // The callback runs only when the picker's Done button is pressed; rewriting the field
        // text keeps it in step with rgb, since getValue reparses the field.
        class_310.method_1551().method_1507(new ColorPickerScreen(parent, this.rgb, picked -> {
            this.rgb = picked & 0xFFFFFF;
            this.hexField.method_1852("#" + hex6(this.rgb));
        }));
    }

    @Override
    public Integer getValue() {
        // Reparsing here makes the result follow the current text even if the change listener was
        // never triggered.
        Integer parsed = parseRgbOrNull(this.hexField.method_1882());
        if (parsed != null) this.rgb = parsed;
        return this.rgb & 0xFFFFFF;
    }

    @Override
    public Optional<Integer> getDefaultValue() {
        return Optional.of(this.defaultRgb);
    }

    @Override
    public boolean isEdited() {
        // Calls getValue, so checking for edits can also refresh rgb from the field.
        return (this.getValue() & 0xFFFFFF) != (this.originalRgb & 0xFFFFFF);
    }

    @Override
    public void save() {
        this.saveCallback.accept(this.getValue());
    }

    @Override
    public List<? extends class_364> method_25396() {
        return widgets;
    }

    @Override
    public List<? extends class_6379> narratables() {
        return widgets;
    }

    @Override
    public int getItemHeight() {
        return 24;
    }

    @Override
    public void render(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
        // Widgets are right-aligned with 4-pixel gaps: for x=10 and entryWidth=300, pickX=290,
        // hexX=176 and swX=152.
        int right = x + entryWidth;

        int pickW = 20;
        int hexW = 110;
        int swW = 20;
        int gap = 4;

        int pickX = right - pickW;
        int hexX = pickX - gap - hexW;
        int swX = hexX - gap - swW;

        this.swatch.method_46421(swX);
        // Offsetting by 2 centers the 20-pixel widgets in the 24-pixel row from getItemHeight.
        this.swatch.method_46419(y + 2);
        this.swatch.method_55445(swW, 20);

        this.hexField.method_46421(hexX);
        this.hexField.method_46419(y + 2);
        this.hexField.method_25358(hexW);

        this.pickButton.method_46421(pickX);
        this.pickButton.method_46419(y + 2);
        this.pickButton.method_25358(pickW);

        context.method_27535(class_310.method_1551().field_1772, this.getFieldName(), x + 2, y + 7, 0xFFFFFFFF);

        this.swatch.method_25394(context, mouseX, mouseY, delta);
        this.hexField.method_25394(context, mouseX, mouseY, delta);
        this.pickButton.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public Optional<class_2561> getError() {
        return parseRgbOrNull(this.hexField.method_1882()) == null ? Optional.of(class_2561.method_43470("Invalid color")) : Optional.empty();
    }

    private static Integer parseRgbOrNull(String s) {
        if (s == null) return null;
        String t = s.trim();
        // The "#" is optional, so "3366CC" and "#3366CC" parse alike.
        if (t.startsWith("#")) t = t.substring(1);
        // Expand shorthand "RGB" to "RRGGBB"
        if (t.length() == 3) {
            char r = t.charAt(0), g = t.charAt(1), b = t.charAt(2);
            t = "" + r + r + g + g + b + b;
        }
        // Any length other than 3 or 6 after trimming is rejected.
        if (t.length() != 6) return null;
        try {
            return Integer.parseInt(t, 16) & 0xFFFFFF;
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String hex6(int rgb) {
        return String.format("%06X", rgb & 0xFFFFFF);
    }

    private final class ColorSwatchWidget extends class_339 {
        private ColorSwatchWidget(int x, int y, int w, int h) {
            super(x, y, w, h, class_2561.method_43473());
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // Forcing alpha to 0xFF draws the swatch fully opaque whatever the stored value.
            int c = 0xFF000000 | (ColorPickerListEntry.this.getValue() & 0xFFFFFF);
            context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), c);
            drawBorder(context, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), 0xFFFFFFFF);
        }

        @Override
        public void method_25348(class_11909 click, boolean doubleClick) {
            ColorPickerListEntry.this.openPicker();
        }

        @Override
        protected void method_47399(class_6382 builder) {
        }
    }

    /**
     * Draws four 1-pixel strips along the inside edges of the w-by-h rectangle.
     */
    private static void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y, x + 1, y + h, color);
        ctx.method_25294(x + w - 1, y, x + w, y + h, color);
    }
}
