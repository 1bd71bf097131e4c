/*
 * Tests ArmorDurabilityViewerConfig without a client: a file that cannot be parsed, the mapping
 * from percentage to tint with its fallbacks, the tint cache and the rules for normalising hex.
 */
package mirilor.armordurabilityviewer.config;

import static mirilor.armordurabilityviewer.config.ArmorDurabilityViewerConfig.normalizeRgbHexOrNull;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArmorDurabilityViewerConfigTest {
    @TempDir
    static Path gameDir;

    @Test
    void emptyOrBrokenFileKeepsTheCurrentValues() throws Exception {
        System.setProperty("game.dir", gameDir.toString());
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("armor-durability-viewer.json");
        ArmorDurabilityViewerConfig.INSTANCE.tintAlpha = 7;
        // An empty file and an object cut off mid-way must both leave tintAlpha at 7 rather than
        // the 9 written.
        for (String text : new String[] {"", "{\"tintAlpha\": 9,"}) {
            Files.writeString(file, text);
            ArmorDurabilityViewerConfig.load();
            assertEquals(7, ArmorDurabilityViewerConfig.INSTANCE.tintAlpha, text);
        }
    }

    @Test
    void bucketsFallbacksCacheAndHexRules() {
        ArmorDurabilityViewerConfig cfg = new ArmorDurabilityViewerConfig();
        assertEquals(0x55FF55, cfg.tintRgbForPct(120));
        assertEquals(0x2DDB55, cfg.tintRgbForPct(85));
        assertEquals(0xFFAD33, cfg.tintRgbForPct(50));
        assertEquals(0x7A0000, cfg.tintRgbForPct(5));
        // 4% and -3% both fall to black, while 120% above still got the 90% colour.
        assertEquals(0x000000, cfg.tintRgbForPct(4));
        assertEquals(0x000000, cfg.tintRgbForPct(-3));

        cfg.tintColor80 = "#abc";
        // The cached 80% colour stays until invalidateTintCache() runs.
        assertEquals(0x2DDB55, cfg.tintRgbForPct(80));
        cfg.invalidateTintCache();
        assertEquals(0xAABBCC, cfg.tintRgbForPct(80));
        cfg.tintColor80 = "12345G";
        cfg.tintColor10 = null;
        cfg.invalidateTintCache();
        // An unparsable hex or a null falls back to the bucket's default: 0x2DDB55 for 80% and
        // 0xCC0000 for 10%.
        assertEquals(0x2DDB55, cfg.tintRgbForPct(80));
        assertEquals(0xCC0000, cfg.tintRgbForPct(10));

        // Spaces, #, 0x and underscores are dropped and three digits double up, so f0a gives
        // FF00AA; any other length or a non-hex digit gives null.
        assertEquals("FF00AA", normalizeRgbHexOrNull(" #f0_a "));
        assertEquals("12AB34", normalizeRgbHexOrNull("0X12ab34"));
        assertNull(normalizeRgbHexOrNull(null));
        assertNull(normalizeRgbHexOrNull("#1234"));
        assertNull(normalizeRgbHexOrNull("GG0000"));
    }
}
