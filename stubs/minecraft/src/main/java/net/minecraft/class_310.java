// Stand-in for Minecraft's MinecraftClient (class_310): one window of a set size, its current
// screen, and the host's frame and click.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327();
    public final int width = 400;
    public final int height = 640;
    private class_437 screen;
    class_339 focused;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        focused = null;
        if (screen != null) screen.init(this, width, height);
    }

    public class_437 currentScreen() {
        return screen;
    }

    /**
     * The widget the last click went to.
     */
    public class_339 focused() {
        return focused;
    }

    /**
     * Draws one frame of the current screen and returns what was drawn.
     */
    public class_332 render() {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0f);
        return context;
    }

    /**
     * A left click at x, y, handed to the current screen.
     */
    public boolean click(double x, double y) {
        return screen.mouseClicked(new class_11909(x, y), false);
    }

    /**
     * An Escape key press, which closes the current screen.
     */
    public void pressEscape() {
        screen.method_25419();
    }
}
