/*
 * A screen with three channel sliders and Cancel/Done buttons that edits an RGB color held as
 * separate r, g and b fields. Each slider writes its channel back through a callback, rgb()
 * repacks the three channels, and render draws the hex text and a preview square from those same
 * fields. Done passes the packed color to onDone and then shows parent again; Cancel and Escape
 * show parent without calling onDone. Layout is computed identically in init and render, so the
 * preview stays lined up with the sliders.
 */
package mirilor.armordurabilityviewer.config;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class ColorPickerScreen extends class_437 {

    private final class_437 parent;
    private final Consumer<Integer> onDone;

    private int r;
    private int g;
    private int b;

    private RgbSlider rSlider;
    private RgbSlider gSlider;
    private RgbSlider bSlider;

    public ColorPickerScreen(class_437 parent, int initialRgb, Consumer<Integer> onDone) {
        super(class_2561.method_43470("Pick color"));
        this.parent = parent;
        this.onDone = onDone;
        // Splitting 0x3366CC gives r=0x33, g=0x66, b=0xCC.
        this.r = (initialRgb >> 16) & 0xFF;
        this.g = (initialRgb >> 8) & 0xFF;
        this.b = initialRgb & 0xFF;
    }

    @Override
    protected void method_25426() {
        // Content is capped at 320 pixels and centered; on a 200-pixel-wide screen contentWidth is
        // 160 and x is 20.
        int contentWidth = Math.min(320, this.field_22789 - 40);
        int x = (this.field_22789 - contentWidth) / 2;
        int y = this.field_22790 / 2 - 60;

        // Sliders start from the current channel fields, so a repeated init keeps the values
        // already chosen.
        this.rSlider = new RgbSlider(x, y, contentWidth, 20, class_2561.method_43470("R"), this.r, v -> this.r = v);
        this.gSlider = new RgbSlider(x, y + 24, contentWidth, 20, class_2561.method_43470("G"), this.g, v -> this.g = v);
        this.bSlider = new RgbSlider(x, y + 48, contentWidth, 20, class_2561.method_43470("B"), this.b, v -> this.b = v);

        this.method_37063(this.rSlider);
        this.method_37063(this.gSlider);
        this.method_37063(this.bSlider);

        // Both buttons share the width, with a 6-pixel gap between them: a contentWidth of 320
        // gives btnW 157.
        int btnW = (contentWidth - 6) / 2;
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> close(false))
                        .method_46434(x, y + 80, btnW, 20)
                        .method_46431()
        );

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Done"), btn -> close(true))
                        .method_46434(x + btnW + 6, y + 80, btnW, 20)
                        .method_46431()
        );
    }

    private int rgb() {
        return ((this.r & 0xFF) << 16) | ((this.g & 0xFF) << 8) | (this.b & 0xFF);
    }

    private void close(boolean commit) {
        // onDone runs before the screen switch, so the entry has its new value when parent is
        // shown again.
        if (commit) this.onDone.accept(this.rgb());
        class_310.method_1551().method_1507(this.parent);
    }

    /**
     * Escape cancels, as the Cancel button does.
     */
    @Override
    public void method_25419() {
        close(false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Repeats the init layout so the text and preview sit over the sliders.
        int contentWidth = Math.min(320, this.field_22789 - 40);
        int x = (this.field_22789 - contentWidth) / 2;
        int y = this.field_22790 / 2 - 60;

        int previewSize = 22;
        int px = x + contentWidth - previewSize;
        // The preview square is right-aligned 26 pixels above the top slider, level with the hex
        // text drawn at the left.
        int py = y - 26;

        context.method_27535(this.field_22793, class_2561.method_43470("#" + String.format("%02X%02X%02X", this.r, this.g, this.b)), x, y - 22, 0xFFFFFFFF);

        context.method_25294(px, py, px + previewSize, py + previewSize, 0xFF000000 | this.rgb());
        drawBorder(context, px, py, previewSize, previewSize, 0xFFFFFFFF);
    }

    private static void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y, x + 1, y + h, color);
        ctx.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    private static final class RgbSlider extends class_357 {
        private final int min;
        private final int max;
        private final class_2561 label;
        private final Consumer<Integer> onChange;

        private RgbSlider(int x, int y, int width, int height, class_2561 label, int initial, Consumer<Integer> onChange) {
            // Maps a 0..255 channel onto the slider's 0..1 position, e.g. 51 becomes 0.2.
            super(x, y, width, height, class_2561.method_43473(), initial / 255.0);
            this.min = 0;
            this.max = 255;
            this.label = label;
            this.onChange = onChange;
            // Sets the "R: 51"-style label immediately instead of waiting for the first change.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43470(this.label.getString() + ": " + this.getValueInt()));
        }

        @Override
        protected void method_25344() {
            // Pushes the rounded channel value into the owning screen's field.
            this.onChange.accept(this.getValueInt());
        }

        private int getValueInt() {
            // Rounds to the nearest step, so a position of 0.5 gives 127.5, which rounds to 128,
            // and the result is clamped to 0..255.
            int v = (int) Math.round(this.field_22753 * 255.0);
            if (v < this.min) v = this.min;
            if (v > this.max) v = this.max;
            return v;
        }
    }
}
