// Stand-in for Minecraft's Text (class_2561): a literal string with a style and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    final String literal;
    class_2583 style = class_2583.field_24360;
    final List<class_2561> siblings = new ArrayList<>();

    class_2561(String literal) {
        this.literal = literal;
    }

    public static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    public static class_5250 method_43473() {
        return new class_5250("");
    }

    public static class_2561 method_30163(String literal) {
        return new class_5250(literal);
    }

    public String getString() {
        StringBuilder b = new StringBuilder(literal);
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    /**
     * The text as a frame prints it: each coloured part is marked as {#RRGGBB part}.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(style.color == null || literal.isEmpty() ? literal : String.format("{#%06X %s}", style.color, literal));
        for (class_2561 s : siblings) b.append(s);
        return b.toString();
    }
}
