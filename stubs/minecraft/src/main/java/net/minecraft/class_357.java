// Stand-in for Minecraft's SliderWidget (class_357): a click sets the value 0..1 from where it
// lands across the width.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(class_11909 click, boolean doubleClick) {
        field_22753 = Math.max(0.0, Math.min(1.0, (click.x() - x) / (width - 1)));
        method_25344();
        method_25346();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        drawBox(context, 0xFF202020, message);
    }
}
