/*
 * Runs the Mod Menu config screen end to end. It checks the layout of toggles, slider and colour
 * rows, edits made by clicking, and Save writing both the shared config and its file. It also
 * checks that Cancel, or a Save with nothing edited, leaves both alone. writeConfig seeds the file
 * in the class's temporary game directory before a start reads it.
 */
package mirilor.armordurabilityviewer.config;

import static mirilor.armordurabilityviewer.TestClient.at;
import static mirilor.armordurabilityviewer.TestClient.click;
import static mirilor.armordurabilityviewer.TestClient.frame;
import static mirilor.armordurabilityviewer.TestClient.start;
import static mirilor.armordurabilityviewer.TestClient.title;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {
    static final String TITLE = "The enemy's armor condition";
    // Where the toggle or slider and the reset button lie in a row of the 400-wide window.
    static final int WIDGET_X = 196;
    static final int RESET_X = 370;

    @TempDir
    static Path gameDir;

    static Path writeConfig(String json) throws Exception {
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("armor-durability-viewer.json");
        return Files.writeString(file, json);
    }

    @Test
    void modMenuScreenShowsEditsAndSavesTheTintSettings() throws Exception {
        Path file = writeConfig("{\"tintAlpha\": 10, \"tintArmorIron\": false}");
        start(gameDir);
        ArmorDurabilityViewerConfig cfg = ArmorDurabilityViewerConfig.INSTANCE;
        List<String> frame = frame();
        assertEquals(TITLE, title());
        at("Tint");
        at("Preview: {#55FF55 90} {#2DDB55 80} {#19B347 70} {#FFD24D 60} {#FFAD33 50} {#FF7A24 40}"
                + " {#FF4D4D 30} {#FF2A2A 20} {#CC0000 10} {#7A0000 5} {#000000 2}");
        // Every row label is drawn in white at x 12: nine armor toggles, and eleven colour rows,
        // one for each preview bucket.
        assertEquals(9, frame.stream().filter(l -> l.matches("text 12,\\d+ #FFFFFFFF \\w+ armor")).count());
        assertEquals(11, frame.stream().filter(l -> l.matches("text 12,\\d+ #FFFFFFFF Color \\d+%")).count());

        click(WIDGET_X, "Enabled");
        click(WIDGET_X, "Leather armor");
        // x 196 is the slider's left end, so Alpha becomes 0, drawn one pixel below the row's
        // label.
        click(WIDGET_X, "Alpha");
        assertEquals(at("Alpha")[1] + 1, at("0")[1]);
        // Reset puts Alpha and Iron armor back to their defaults, so iron ends true although the
        // file said false.
        click(RESET_X, "Alpha");
        click(RESET_X, "Iron armor");
        // Halfway along the 150-wide slider, Alpha becomes 128, the value the save must keep.
        click(WIDGET_X + 75, "Alpha");
        click("Save");

        assertEquals("Mods", title());
        assertFalse(cfg.tintEnabled);
        assertFalse(cfg.tintArmorLeather);
        assertTrue(cfg.tintArmorIron);
        assertEquals(128, cfg.tintAlpha);
        String saved = Files.readString(file);
        assertTrue(saved.contains("\"tintAlpha\": 128") && saved.contains("\"tintArmorIron\": true"), saved);

        start(gameDir);
        // These edits differ from the saved values, yet Cancel must drop them, so the config and
        // the file stay as saved.
        click(RESET_X, "Alpha");
        click(WIDGET_X, "Enabled");
        click("Cancel");
        assertEquals("Mods", title());
        assertEquals(128, cfg.tintAlpha);
        assertFalse(cfg.tintEnabled);
        assertEquals(saved, Files.readString(file));
    }

    @Test
    void saveDoesNothingWhileNothingIsEdited() throws Exception {
        Path file = writeConfig("{\"tintAlpha\": 10}");
        start(gameDir);
        click("Save");
        assertEquals(TITLE, title());
        assertEquals("{\"tintAlpha\": 10}", Files.readString(file));
    }
}
