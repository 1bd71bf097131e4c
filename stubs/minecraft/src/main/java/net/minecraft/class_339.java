// Stand-in for Minecraft's ClickableWidget (class_339): a box with a message that takes the
// clicks inside it.
package net.minecraft;

/**
 * A box widget whose render always draws and whose click test ignores the mouse button, unlike
 * Minecraft's ClickableWidget, which also checks that the widget is visible and active.
 */
public abstract class class_339 implements class_364, class_6379 {
    int x;
    int y;
    int width;
    int height;
    class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_55445(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public void method_25348(class_11909 click, boolean doubleClick) {
    }

    protected void method_47399(class_6382 builder) {
    }

    /**
     * A click inside the box reaches method_25348, and this widget becomes the client's focused
     * one, which typed text goes to.
     */
    @Override
    public boolean mouseClicked(class_11909 click, boolean doubleClick) {
        if (click.x() < x || click.y() < y || click.x() >= x + width || click.y() >= y + height) return false;
        class_310.method_1551().focused = this;
        method_25348(click, doubleClick);
        return true;
    }

    void drawBox(class_332 context, int argb, class_2561 label) {
        context.method_25294(x, y, x + width, y + height, argb);
        context.method_27535(class_310.method_1551().field_1772, label, x + 4, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
