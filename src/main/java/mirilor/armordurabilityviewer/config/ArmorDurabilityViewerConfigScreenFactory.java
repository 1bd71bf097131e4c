/*
 * Builds the Cloth Config settings screen for the shared config. It holds a colored preview line,
 * an enable toggle, an alpha slider, one toggle per armor type and one ColorPickerListEntry per
 * percentage bucket. Each entry starts from the live INSTANCE value and resets to the value held
 * by a freshly constructed instance. Edits reach INSTANCE only through the save consumers. Colors
 * go through setTintColor so that the RGB cache is invalidated, and the saving runnable then
 * writes the file.
 */
package mirilor.armordurabilityviewer.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_437;
import net.minecraft.class_5250;

public final class ArmorDurabilityViewerConfigScreenFactory {
    private ArmorDurabilityViewerConfigScreenFactory() {
    }

    public static class_437 create(class_437 parent) {
        ArmorDurabilityViewerConfig cfg = ArmorDurabilityViewerConfig.INSTANCE;
        // A fresh instance carries only the field defaults, so the reset values don't depend on
        // what was loaded from disk.
        ArmorDurabilityViewerConfig def = new ArmorDurabilityViewerConfig();

        // The saving runnable writes INSTANCE, as updated by the entries' save consumers, to the
        // JSON file.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("The enemy's armor condition"))
                .setSavingRunnable(ArmorDurabilityViewerConfig::save);

        ConfigCategory tint = builder.getOrCreateCategory(class_2561.method_43470("Tint"));
        ConfigEntryBuilder eb = builder.entryBuilder();

        // The preview text is built once here, so it shows the colors as they were when the screen
        // was created.
        tint.addEntry(eb.startTextDescription(buildTintPreview(cfg)).build());

        // Enabled and alpha are primitive fields, so they need no null handling, unlike the boxed
        // toggles below.
        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enabled"), cfg.tintEnabled)
                .setDefaultValue(def.tintEnabled)
                .setSaveConsumer(v -> cfg.tintEnabled = v)
                .build());

        // The slider range matches the 0-255 range noted on the alpha field.
        tint.addEntry(eb.startIntSlider(class_2561.method_43470("Alpha"), cfg.tintAlpha, 0, 255)
                .setDefaultValue(def.tintAlpha)
                .setSaveConsumer(v -> cfg.tintAlpha = v)
                .build());

        // A null toggle is shown as off, and the save consumer stores the toggle's value back into
        // the field.
        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Leather armor"), cfg.tintArmorLeather != null && cfg.tintArmorLeather)
                .setDefaultValue(def.tintArmorLeather != null && def.tintArmorLeather)
                .setSaveConsumer(v -> cfg.tintArmorLeather = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Chain armor"), cfg.tintArmorChain != null && cfg.tintArmorChain)
                .setDefaultValue(def.tintArmorChain != null && def.tintArmorChain)
                .setSaveConsumer(v -> cfg.tintArmorChain = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Iron armor"), cfg.tintArmorIron != null && cfg.tintArmorIron)
                .setDefaultValue(def.tintArmorIron != null && def.tintArmorIron)
                .setSaveConsumer(v -> cfg.tintArmorIron = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Gold armor"), cfg.tintArmorGold != null && cfg.tintArmorGold)
                .setDefaultValue(def.tintArmorGold != null && def.tintArmorGold)
                .setSaveConsumer(v -> cfg.tintArmorGold = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Diamond armor"), cfg.tintArmorDiamond != null && cfg.tintArmorDiamond)
                .setDefaultValue(def.tintArmorDiamond != null && def.tintArmorDiamond)
                .setSaveConsumer(v -> cfg.tintArmorDiamond = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Netherite armor"), cfg.tintArmorNetherite != null && cfg.tintArmorNetherite)
                .setDefaultValue(def.tintArmorNetherite != null && def.tintArmorNetherite)
                .setSaveConsumer(v -> cfg.tintArmorNetherite = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Copper armor"), cfg.tintArmorCopper != null && cfg.tintArmorCopper)
                .setDefaultValue(def.tintArmorCopper != null && def.tintArmorCopper)
                .setSaveConsumer(v -> cfg.tintArmorCopper = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Wolf armor"), cfg.tintArmorWolf != null && cfg.tintArmorWolf)
                .setDefaultValue(def.tintArmorWolf != null && def.tintArmorWolf)
                .setSaveConsumer(v -> cfg.tintArmorWolf = v)
                .build());

        tint.addEntry(eb.startBooleanToggle(class_2561.method_43470("Other armor"), cfg.tintArmorOther != null && cfg.tintArmorOther)
                .setDefaultValue(def.tintArmorOther != null && def.tintArmorOther)
                .setSaveConsumer(v -> cfg.tintArmorOther = v)
                .build());

        // Each picker gets its bucket's current and default RGB by passing the bucket threshold
        // itself to tintRgbForPct, which always lands in that same bucket. For example, 5 fails
        // every check above 5 and returns the 5% color. The callback hands the picked RGB to
        // setTintColor with the same threshold.
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 90%"), cfg.tintRgbForPct(90), def.tintRgbForPct(90), v -> setTintColor(cfg, 90, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 80%"), cfg.tintRgbForPct(80), def.tintRgbForPct(80), v -> setTintColor(cfg, 80, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 70%"), cfg.tintRgbForPct(70), def.tintRgbForPct(70), v -> setTintColor(cfg, 70, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 60%"), cfg.tintRgbForPct(60), def.tintRgbForPct(60), v -> setTintColor(cfg, 60, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 50%"), cfg.tintRgbForPct(50), def.tintRgbForPct(50), v -> setTintColor(cfg, 50, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 40%"), cfg.tintRgbForPct(40), def.tintRgbForPct(40), v -> setTintColor(cfg, 40, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 30%"), cfg.tintRgbForPct(30), def.tintRgbForPct(30), v -> setTintColor(cfg, 30, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 20%"), cfg.tintRgbForPct(20), def.tintRgbForPct(20), v -> setTintColor(cfg, 20, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 10%"), cfg.tintRgbForPct(10), def.tintRgbForPct(10), v -> setTintColor(cfg, 10, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 5%"), cfg.tintRgbForPct(5), def.tintRgbForPct(5), v -> setTintColor(cfg, 5, v)));
        tint.addEntry(new ColorPickerListEntry(class_2561.method_43470("Color 2%"), cfg.tintRgbForPct(2), def.tintRgbForPct(2), v -> setTintColor(cfg, 2, v)));

        return builder.build();
    }

    /**
     * Stores rgb as an uppercase six-digit hex string in the field for bucket pct, a format that
     * tintRgbForPct parses back. The top byte is masked off first, so 0xFF00FF00 becomes "00FF00".
     * A pct that matches no bucket changes nothing and leaves the cache valid. A matched pct
     * invalidates the cache so the next lookup parses the new color.
     */
    private static void setTintColor(ArmorDurabilityViewerConfig cfg, int pct, int rgb) {
        String hex = String.format("%06X", rgb & 0x00FFFFFF);
        switch (pct) {
            case 2 -> cfg.tintColor2 = hex;
            case 5 -> cfg.tintColor5 = hex;
            case 10 -> cfg.tintColor10 = hex;
            case 20 -> cfg.tintColor20 = hex;
            case 30 -> cfg.tintColor30 = hex;
            case 40 -> cfg.tintColor40 = hex;
            case 50 -> cfg.tintColor50 = hex;
            case 60 -> cfg.tintColor60 = hex;
            case 70 -> cfg.tintColor70 = hex;
            case 80 -> cfg.tintColor80 = hex;
            case 90 -> cfg.tintColor90 = hex;
            default -> {
                return;
            }
        }
        cfg.invalidateTintCache();
    }

    /**
     * Appends one segment per bucket, from 90 down to 2, separated by single spaces and placed
     * after a plain "Preview: " prefix. Each label is styled from that bucket's current RGB.
     */
    private static class_2561 buildTintPreview(ArmorDurabilityViewerConfig cfg) {
        class_5250 t = class_2561.method_43473();
        t.method_10852(segment("90", cfg.tintRgbForPct(90))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("80", cfg.tintRgbForPct(80))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("70", cfg.tintRgbForPct(70))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("60", cfg.tintRgbForPct(60))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("50", cfg.tintRgbForPct(50))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("40", cfg.tintRgbForPct(40))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("30", cfg.tintRgbForPct(30))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("20", cfg.tintRgbForPct(20))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("10", cfg.tintRgbForPct(10))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("5", cfg.tintRgbForPct(5))).method_10852(class_2561.method_43470(" "));
        t.method_10852(segment("2", cfg.tintRgbForPct(2)));
        return class_2561.method_43470("Preview: ").method_10852(t);
    }

    /**
     * Returns the label styled from rgb masked to its low 24 bits, the same masking setTintColor
     * applies.
     */
    private static class_2561 segment(String label, int rgb) {
        return class_2561.method_43470(label).method_10862(class_2583.field_24360.method_36139(rgb & 0x00FFFFFF));
    }
}
