// Stand-in for Minecraft's Screen (class_437): a title and the widgets added in method_25426,
// drawn in order; a click goes to the widget under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    /**
     * Sizes the screen to the window and builds its widgets anew.
     */
    void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Closes the screen, as Escape does: no screen is left open.
     */
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    @Override
    public boolean mouseClicked(class_11909 click, boolean doubleClick) {
        for (class_339 child : children) {
            if (child.mouseClicked(click, doubleClick)) return true;
        }
        return false;
    }
}
