// Stand-in for Minecraft's NoticeScreen (class_403): a title, a message and one button that runs
// onClose.
package net.minecraft;

/**
 * A notice screen whose button label is the literal text OK, not Minecraft's translated label.
 */
public class class_403 extends class_437 {
    private final Runnable onClose;
    private final class_2561 message;

    public class_403(Runnable onClose, class_2561 title, class_2561 message) {
        super(title);
        this.onClose = onClose;
        this.message = message;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("OK"), b -> onClose.run())
                .method_46434(field_22789 / 2 - 100, field_22790 / 2 + 20, 200, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(field_22793, getTitle(), 20, field_22790 / 2 - 30, 0xFFFFFFFF);
        context.method_27535(field_22793, message, 20, field_22790 / 2 - 10, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
