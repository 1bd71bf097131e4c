/*
 * Checks the config round trip through full client starts. The first start in an empty game
 * directory writes the defaults to config/armor-durability-viewer.json. A later start reads the
 * edited file back into the shared ArmorDurabilityViewerConfig.INSTANCE, and any key that is
 * absent or null keeps the value already held.
 */
package mirilor.armordurabilityviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import mirilor.armordurabilityviewer.config.ArmorDurabilityViewerConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientStartTest {
    @TempDir
    static Path gameDir;

    @Test
    void firstStartWritesDefaultsAndALaterStartReadsTheEditedFile() throws Exception {
        Path file = gameDir.resolve("config/armor-durability-viewer.json");
        TestClient.start(gameDir);
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(136, json.get("tintAlpha").getAsInt());
        assertTrue(json.get("tintArmorWolf").getAsBoolean());
        assertEquals("55FF55", json.get("tintColor90").getAsString());
        // The tint cache flag must stay out of the saved JSON.
        assertFalse(json.has("tintRgbCacheValid"));

        ArmorDurabilityViewerConfig cfg = ArmorDurabilityViewerConfig.INSTANCE;
        // These are set before the rewrite so the asserts below can tell whether a null key keeps
        // the held value or resets it to a default.
        cfg.tintArmorGold = false;
        cfg.tintColor10 = "123456";
        Files.writeString(file, "{\"tintAlpha\": 40, \"tintArmorIron\": false, \"tintArmorGold\": null,"
                + " \"tintColor10\": null, \"tintColor90\": \"0000ff\"}");
        TestClient.start(gameDir);
        assertEquals(40, cfg.tintAlpha);
        assertFalse(cfg.tintArmorIron);
        assertFalse(cfg.tintArmorGold);
        assertTrue(cfg.tintArmorWolf);
        assertEquals("123456", cfg.tintColor10);
        // 95 falls in the 90% bucket, and the lowercase hex read from the file yields 0x0000FF.
        assertEquals(0x0000FF, cfg.tintRgbForPct(95));
    }
}
