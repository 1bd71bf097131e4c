/*
 * Supplies the Mod Menu config screen: the Cloth Config screen when that mod is loaded, otherwise
 * a notice screen saying Cloth Config is required.
 */
package mirilor.armordurabilityviewer.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_403;

public class ArmorDurabilityViewerModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        if (FabricLoader.getInstance().isModLoaded("cloth-config2")) {
            // The factory, which depends on Cloth Config types, is referenced only inside this
            // check.
            return ArmorDurabilityViewerConfigScreenFactory::create;
        }
        // Fallback: show a simple notice screen.
        return parent -> new class_403(
                () -> class_310.method_1551().method_1507(parent),
                class_2561.method_30163("The enemy's armor condition"),
                class_2561.method_30163("The enemy's armor condition requires Cloth Config to show the config screen.")
         );
    }
}
