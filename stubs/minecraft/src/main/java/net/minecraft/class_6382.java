// Stand-in for Minecraft's NarrationMessageBuilder (class_6382); narration is not part of the
// stand-in.
package net.minecraft;

public interface class_6382 {
}
