// Stand-in for Minecraft's TextRenderer (class_327): handed to the draw calls; the draw context
// keeps the text itself.
package net.minecraft;

public class class_327 {
}
