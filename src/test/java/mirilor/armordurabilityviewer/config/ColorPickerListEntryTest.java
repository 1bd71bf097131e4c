/*
 * Drives the colour rows of the config screen through TestClient. It covers typing hex into a
 * row's field, the swatch preview and Save refusing while a field holds invalid text. It also
 * covers the picker screen, which opens from the swatch or the "..." button and hands its colour
 * back to the row only on Done.
 */
package mirilor.armordurabilityviewer.config;

import static mirilor.armordurabilityviewer.TestClient.CLIENT;
import static mirilor.armordurabilityviewer.TestClient.at;
import static mirilor.armordurabilityviewer.TestClient.click;
import static mirilor.armordurabilityviewer.TestClient.frame;
import static mirilor.armordurabilityviewer.TestClient.start;
import static mirilor.armordurabilityviewer.TestClient.title;
import static mirilor.armordurabilityviewer.TestClient.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ColorPickerListEntryTest {
    // Where the swatch, the hex field and the "..." button lie in a row of the 400-wide window.
    static final int SWATCH_X = 240;
    static final int HEX_X = 300;
    static final int PICK_X = 380;

    @TempDir
    static Path gameDir;

    @Test
    void typedColoursAreSavedAndInvalidTextRefusesSave() throws Exception {
        start(gameDir);
        type(HEX_X, "Color 90%", "#3366cc");
        type(HEX_X, "Color 80%", "abc");
        type(HEX_X, "Color 10%", "F0A");
        // The swatch is a 20-pixel square from x 232 to 252, starting 5 above the label's y. It
        // already shows the typed 90% colour at alpha FF, before any save.
        assertTrue(frame().contains("fill 232," + (at("Color 90%")[1] - 5) + " 252," + (at("Color 90%")[1] + 15) + " #FF3366CC"));

        // Too few digits and non-hex letters both keep the screen open with the Invalid color
        // error instead of saving.
        for (String invalid : new String[] {"#12", "zzzzzz"}) {
            type(HEX_X, "Color 70%", invalid);
            click("Save");
            assertEquals(ConfigScreenTest.TITLE, title());
            at("Invalid color");
        }
        type(HEX_X, "Color 70%", "19b347");
        click("Save");

        assertEquals("Mods", title());
        ArmorDurabilityViewerConfig cfg = ArmorDurabilityViewerConfig.INSTANCE;
        assertEquals("3366CC", cfg.tintColor90);
        assertEquals("AABBCC", cfg.tintColor80);
        assertEquals("FF00AA", cfg.tintColor10);
        assertEquals("19B347", cfg.tintColor70);
        assertEquals(0x3366CC, cfg.tintRgbForPct(90));
        // The file holds the normalised upper-case form, with a space after each colon.
        assertTrue(Files.readString(gameDir.resolve("config/armor-durability-viewer.json")).contains("\"tintColor90\": \"3366CC\""));
    }

    @Test
    void pickerSetsTheEntryOnDoneAndLeavesItOnCancel() throws Exception {
        start(gameDir);
        click(PICK_X, "Color 50%");
        assertEquals("Pick color", title());
        at("#FFAD33");
        // The picker opens on the row's current colour, the 50% default FFAD33 (R 255, G 173, B
        // 51). It shows it as text and as a 22-pixel swatch.
        assertTrue(frame().contains("fill 338,234 360,256 #FFFFAD33"));
        // Clicking at x 40 in the R row sets R to 0, and at 359 in the B row sets B to 255. G
        // stays at 173, which gives 00ADFF.
        click(40, "R: 255");
        click(359, "B: 51");
        at("G: 173");
        click("Done");
        assertEquals(ConfigScreenTest.TITLE, title());
        // The hex field's text is drawn one pixel below its row's label, so this finds the field
        // of the 50% row.
        assertEquals(at("Color 50%")[1] + 1, at("#00ADFF")[1]);
        click("Save");
        assertEquals("00ADFF", ArmorDurabilityViewerConfig.INSTANCE.tintColor50);

        start(gameDir);
        // The swatch opens the same picker as the "..." button.
        click(SWATCH_X, "Color 40%");
        assertEquals("Pick color", title());
        click(40, "R: 255");
        click("Cancel");
        assertEquals(ConfigScreenTest.TITLE, title());
        assertEquals(at("Color 40%")[1] + 1, at("#FF7A24")[1]);

        // Escape cancels too, and the config screen keeps its unsaved edits.
        type(HEX_X, "Color 30%", "#123456");
        click(PICK_X, "Color 40%");
        click(40, "R: 255");
        CLIENT.pressEscape();
        assertEquals(ConfigScreenTest.TITLE, title());
        assertEquals(at("Color 30%")[1] + 1, at("#123456")[1]);
        assertEquals(at("Color 40%")[1] + 1, at("#FF7A24")[1]);
    }
}
