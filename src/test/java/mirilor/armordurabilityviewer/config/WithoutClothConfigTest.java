/*
 * Checks the fallback when Cloth Config is absent. The builder class must not load and no
 * cloth-config2 mod is found. The Mod Menu entry then opens a notice screen whose OK button
 * returns to the parent Mods screen.
 */
package mirilor.armordurabilityviewer.config;

import static mirilor.armordurabilityviewer.TestClient.at;
import static mirilor.armordurabilityviewer.TestClient.click;
import static mirilor.armordurabilityviewer.TestClient.start;
import static mirilor.armordurabilityviewer.TestClient.title;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs in a Surefire execution of its own that leaves the Cloth Config stand-in off the classpath.
 */
class WithoutClothConfigTest {
    @TempDir
    static Path gameDir;

    @Test
    void modMenuShowsANoticeThatReturnsToTheParent() throws Exception {
        // Confirms the classpath really lacks the builder, so a pass below cannot come from Cloth
        // Config.
        assertThrows(ClassNotFoundException.class, () -> Class.forName("me.shedaniel.clothconfig2.api.ConfigBuilder"));
        start(gameDir);
        assertFalse(FabricLoader.getInstance().isModLoaded("cloth-config2"));
        assertEquals("The enemy's armor condition", title());
        at("The enemy's armor condition requires Cloth Config to show the config screen.");
        click("OK");
        assertEquals("Mods", title());
    }
}
