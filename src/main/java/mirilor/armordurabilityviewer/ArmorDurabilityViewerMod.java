/*
 * Client entry point: on client initialization it loads the JSON settings file into the shared
 * config instance, creating the file with defaults when it is absent.
 */
package mirilor.armordurabilityviewer;

import mirilor.armordurabilityviewer.config.ArmorDurabilityViewerConfig;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArmorDurabilityViewerMod implements ClientModInitializer {
    public static final String MOD_ID = "armordurabilityviewer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        ArmorDurabilityViewerConfig.load();
    }
}
