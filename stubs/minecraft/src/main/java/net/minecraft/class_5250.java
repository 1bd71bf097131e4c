// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

public class class_5250 extends class_2561 {
    class_5250(String literal) {
        super(literal);
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }
}
