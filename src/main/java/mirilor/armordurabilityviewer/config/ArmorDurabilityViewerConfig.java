/*
 * Holds the tint settings in one shared instance, stores them as pretty-printed JSON in the Fabric
 * config directory, and maps a percentage to an RGB tint. load copies parsed fields onto INSTANCE
 * instead of replacing it, so code holding INSTANCE keeps seeing current values. Hex color strings
 * are parsed lazily into a transient RGB cache on the first tintRgbForPct call. Any code that
 * changes a tintColor field must call invalidateTintCache afterwards, or the old colors stay in
 * use.
 */
package mirilor.armordurabilityviewer.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ArmorDurabilityViewerConfig {
    /**
     * load updates this instance in place and save serializes it. A plain new instance holds only
     * the field defaults, which the screen factory uses as reset values.
     */
    public static final ArmorDurabilityViewerConfig INSTANCE = new ArmorDurabilityViewerConfig();

    /**
     * Gson leaves transient fields out by default, so only the settings reach the file and the
     * cache stays out of it.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("armor-durability-viewer.json");

    public boolean debug = false;

    public boolean tintEnabled = true;

    // 0-255
    public int tintAlpha = 0x88;
    // Per armor type tint toggles.
    public Boolean tintArmorLeather = true;
    /**
     * These toggles are boxed so that a JSON null can be detected. load then keeps the current
     * value instead of the null.
     */
    public Boolean tintArmorChain = true;
    public Boolean tintArmorIron = true;
    public Boolean tintArmorGold = true;
    public Boolean tintArmorDiamond = true;
    public Boolean tintArmorNetherite = true;
    public Boolean tintArmorCopper = true;
    public Boolean tintArmorWolf = true;
    public Boolean tintArmorOther = true;
    // Tint palette by percentage buckets (RGB). Format: RRGGBB (e.g. 55FF55).
    public String tintColor90 = "55FF55";
    /**
     * A string that normalizeRgbHexOrNull rejects does not raise an error. It falls back to the
     * same color as its field default when ensureTintCache parses it.
     */
    public String tintColor80 = "2DDB55";
    public String tintColor70 = "19B347";
    public String tintColor60 = "FFD24D";
    public String tintColor50 = "FFAD33";
    public String tintColor40 = "FF7A24";
    public String tintColor30 = "FF4D4D";
    public String tintColor20 = "FF2A2A";
    public String tintColor10 = "CC0000";
    public String tintColor5 = "7A0000";
    public String tintColor2 = "000000";

    /**
     * The cache starts invalid, so the first lookup parses all eleven strings. load and
     * setTintColor clear it after changing them.
     */
    private transient boolean tintRgbCacheValid = false;
    private transient int tintRgb90;
    private transient int tintRgb80;
    private transient int tintRgb70;
    private transient int tintRgb60;
    private transient int tintRgb50;
    private transient int tintRgb40;
    private transient int tintRgb30;
    private transient int tintRgb20;
    private transient int tintRgb10;
    private transient int tintRgb5;
    private transient int tintRgb2;

    /**
     * A missing file is written from the current values and nothing is read. Otherwise the JSON is
     * parsed into a separate object and copied over field by field. Null strings and toggles keep
     * their current values, but the three primitive fields are always copied. An empty file parses
     * to null and changes nothing, and any read or parse error is swallowed, leaving the settings
     * as they were.
     */
    public static void load() {
        if (!Files.exists(PATH)) {
            save();
            return;
        }
        try {
            ArmorDurabilityViewerConfig loaded = GSON.fromJson(Files.readString(PATH), ArmorDurabilityViewerConfig.class);
            if (loaded == null) return;
            INSTANCE.debug = loaded.debug;
            INSTANCE.tintEnabled = loaded.tintEnabled;
            INSTANCE.tintAlpha = loaded.tintAlpha;
            if (loaded.tintArmorLeather != null) INSTANCE.tintArmorLeather = loaded.tintArmorLeather;
            if (loaded.tintArmorChain != null) INSTANCE.tintArmorChain = loaded.tintArmorChain;
            if (loaded.tintArmorIron != null) INSTANCE.tintArmorIron = loaded.tintArmorIron;
            if (loaded.tintArmorGold != null) INSTANCE.tintArmorGold = loaded.tintArmorGold;
            if (loaded.tintArmorDiamond != null) INSTANCE.tintArmorDiamond = loaded.tintArmorDiamond;
            if (loaded.tintArmorNetherite != null) INSTANCE.tintArmorNetherite = loaded.tintArmorNetherite;
            if (loaded.tintArmorCopper != null) INSTANCE.tintArmorCopper = loaded.tintArmorCopper;
            if (loaded.tintArmorWolf != null) INSTANCE.tintArmorWolf = loaded.tintArmorWolf;
            if (loaded.tintArmorOther != null) INSTANCE.tintArmorOther = loaded.tintArmorOther;
            INSTANCE.tintColor90 = loaded.tintColor90 != null ? loaded.tintColor90 : INSTANCE.tintColor90;
            INSTANCE.tintColor80 = loaded.tintColor80 != null ? loaded.tintColor80 : INSTANCE.tintColor80;
            INSTANCE.tintColor70 = loaded.tintColor70 != null ? loaded.tintColor70 : INSTANCE.tintColor70;
            INSTANCE.tintColor60 = loaded.tintColor60 != null ? loaded.tintColor60 : INSTANCE.tintColor60;
            INSTANCE.tintColor50 = loaded.tintColor50 != null ? loaded.tintColor50 : INSTANCE.tintColor50;
            INSTANCE.tintColor40 = loaded.tintColor40 != null ? loaded.tintColor40 : INSTANCE.tintColor40;
            INSTANCE.tintColor30 = loaded.tintColor30 != null ? loaded.tintColor30 : INSTANCE.tintColor30;
            INSTANCE.tintColor20 = loaded.tintColor20 != null ? loaded.tintColor20 : INSTANCE.tintColor20;
            INSTANCE.tintColor10 = loaded.tintColor10 != null ? loaded.tintColor10 : INSTANCE.tintColor10;
            INSTANCE.tintColor5 = loaded.tintColor5 != null ? loaded.tintColor5 : INSTANCE.tintColor5;
            INSTANCE.tintColor2 = loaded.tintColor2 != null ? loaded.tintColor2 : INSTANCE.tintColor2;
            INSTANCE.invalidateTintCache();
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the config directory if needed, then overwrites the file with all of INSTANCE. An
     * I/O error is ignored, so the caller gets no result either way.
     */
    public static void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(INSTANCE));
        } catch (IOException ignored) {
        }
    }

    public void invalidateTintCache() {
        tintRgbCacheValid = false;
    }

    /**
     * Returns the color of the highest bucket whose threshold pct reaches, checking from 90 down.
     * For example, 65 fails 90, 80 and 70 and gets the 60% color, 0xFFD24D by default. Values over
     * 100 get the 90% color, and anything under 5, including 0 and negatives, gets the 2% color.
     */
    public int tintRgbForPct(int pct) {
        ensureTintCache();
        if (pct >= 90) return tintRgb90;
        if (pct >= 80) return tintRgb80;
        if (pct >= 70) return tintRgb70;
        if (pct >= 60) return tintRgb60;
        if (pct >= 50) return tintRgb50;
        if (pct >= 40) return tintRgb40;
        if (pct >= 30) return tintRgb30;
        if (pct >= 20) return tintRgb20;
        if (pct >= 10) return tintRgb10;
        if (pct >= 5) return tintRgb5;
        if (pct >= 2) return tintRgb2;
        // Below 2% (including 0) uses the 2% color
        return tintRgb2;
    }

    /**
     * Returns an uppercase six-digit hex string, or null for null or non-hex input. Surrounding
     * spaces, a leading # or 0x and underscores are removed, and a three-digit form has each digit
     * doubled: " #f0a " becomes "FF00AA", and "0x55_ff_55" becomes "55FF55".
     */
    public static String normalizeRgbHexOrNull(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.startsWith("#")) t = t.substring(1);
        if (t.startsWith("0x") || t.startsWith("0X")) t = t.substring(2);
        t = t.replace("_", "");
        t = t.toUpperCase();

        // Allow 3-digit hex (e.g. "F0A" -> "FF00AA")
        if (t.length() == 3) {
            char r = t.charAt(0);
            char g = t.charAt(1);
            char b = t.charAt(2);
            t = "" + r + r + g + g + b + b;
        }
        // Any other length, such as eight digits carrying alpha, is rejected rather than
        // truncated.
        if (t.length() != 6) return null;
        for (int i = 0; i < 6; i++) {
            char c = t.charAt(i);
            boolean ok = (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F');
            if (!ok) return null;
        }
        return t;
    }

    /**
     * Reparses only after invalidation, so repeated lookups cost a single flag check.
     */
    private void ensureTintCache() {
        if (tintRgbCacheValid) return;
        tintRgb90 = parseRgbHexOrDefault(tintColor90, 0x55FF55);
        tintRgb80 = parseRgbHexOrDefault(tintColor80, 0x2DDB55);
        tintRgb70 = parseRgbHexOrDefault(tintColor70, 0x19B347);
        tintRgb60 = parseRgbHexOrDefault(tintColor60, 0xFFD24D);
        tintRgb50 = parseRgbHexOrDefault(tintColor50, 0xFFAD33);
        tintRgb40 = parseRgbHexOrDefault(tintColor40, 0xFF7A24);
        tintRgb30 = parseRgbHexOrDefault(tintColor30, 0xFF4D4D);
        tintRgb20 = parseRgbHexOrDefault(tintColor20, 0xFF2A2A);
        tintRgb10 = parseRgbHexOrDefault(tintColor10, 0xCC0000);
        tintRgb5 = parseRgbHexOrDefault(tintColor5, 0x7A0000);
        tintRgb2 = parseRgbHexOrDefault(tintColor2, 0x000000);
        tintRgbCacheValid = true;
    }

    /**
     * Returns fallbackRgb when the string is null or fails normalization. For example, "GG0000"
     * yields the fallback.
     */
    private static int parseRgbHexOrDefault(String s, int fallbackRgb) {
        String n = normalizeRgbHexOrNull(s);
        if (n == null) return fallbackRgb;
        try {
            return Integer.parseInt(n, 16) & 0x00FFFFFF;
        } catch (Exception ignored) {
            return fallbackRgb;
        }
    }
}
