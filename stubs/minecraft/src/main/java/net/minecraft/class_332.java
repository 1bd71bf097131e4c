// Stand-in for Minecraft's DrawContext (class_332): instead of drawing, it keeps each call as a
// line of what was drawn, where and in which ARGB colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int argb) {
        lines.add(String.format("text %d,%d #%08X %s", x, y, argb, text));
    }
}
