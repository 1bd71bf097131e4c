// Stand-in for Minecraft's Element (class_364): a part of a screen that can take a click.
package net.minecraft;

public interface class_364 {
    /**
     * Returns true when the click, at the click's position, was taken here.
     */
    default boolean mouseClicked(class_11909 click, boolean doubleClick) {
        return false;
    }
}
