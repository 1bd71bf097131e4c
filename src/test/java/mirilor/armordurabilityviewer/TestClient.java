package mirilor.armordurabilityviewer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.ClientStart;
import net.minecraft.class_310;
import net.minecraft.class_342;

/**
 * Starts the client as the loader does, in a game directory of the test's own, and clicks and
 * types where a rendered frame drew a text.
 */
public final class TestClient {
    public static final class_310 CLIENT = class_310.method_1551();

    private TestClient() {
    }

    public static void start(Path gameDir) throws ReflectiveOperationException {
        System.setProperty("game.dir", gameDir.toString());
        ClientStart.start();
    }

    public static String title() {
        return CLIENT.currentScreen().getTitle().getString();
    }

    public static List<String> frame() {
        return CLIENT.render().lines;
    }

    /**
     * Where the current screen draws exactly this text: {x, y}.
     */
    public static int[] at(String text) {
        for (String line : frame()) {
            String[] parts = line.split("[ ,]", 5);
            if (parts[0].equals("text") && parts[4].equals(text)) return new int[] {Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        }
        throw new AssertionError("not drawn: " + text);
    }

    /**
     * Clicks at x, in the row where the text is drawn.
     */
    public static void click(int x, String rowText) {
        assertTrue(CLIENT.click(x, at(rowText)[1]), "nothing at " + x + " in the row of " + rowText);
    }

    public static void click(String buttonText) {
        click(at(buttonText)[0], buttonText);
    }

    /**
     * Clicks the text field at x in the row, then sets its text as typing does.
     */
    public static void type(int x, String rowText, String text) {
        click(x, rowText);
        ((class_342) CLIENT.focused()).method_1852(text);
    }
}
