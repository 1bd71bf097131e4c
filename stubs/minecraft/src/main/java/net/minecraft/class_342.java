// Stand-in for Minecraft's TextFieldWidget (class_342): its text, cut to the maximum length, and
// a listener told of each change.
package net.minecraft;

import java.util.function.Consumer;

/**
 * Lowering the maximum here leaves text already set uncut, unlike Minecraft's TextFieldWidget,
 * which cuts it at once.
 */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (changedListener != null) changedListener.accept(this.text);
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        drawBox(context, 0xFF000000, class_2561.method_43470(text));
    }
}
