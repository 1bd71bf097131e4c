// Stand-in for Minecraft's ButtonWidget (class_4185) and its builder: a click runs onPress.
package net.minecraft;

import java.util.function.Consumer;

/**
 * A button whose click runs its press action; its builder has no tooltip or narration setting,
 * unlike Minecraft's ButtonWidget.Builder.
 */
public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, Consumer<class_4185> onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void method_25348(class_11909 click, boolean doubleClick) {
        onPress.accept(this);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        drawBox(context, 0xFF404040, message);
    }

    public static final class Builder {
        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
