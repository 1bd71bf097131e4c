// Stand-in for what the game, Fabric Loader and Mod Menu do at a client start: runs every
// `client` entrypoint, opens the `modmenu` entrypoint's config screen over a plain parent screen,
// and prints one frame of it.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ClientStart {
    private ClientStart() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        class_310 client = class_310.method_1551();
        System.out.println("Screen: " + client.currentScreen().getTitle().getString());
        client.render().lines.forEach(System.out::println);
    }

    public static void start() throws ReflectiveOperationException {
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        class_437 parent = new class_437(class_2561.method_43470("Mods")) {
        };
        for (Object entrypoint : entrypoints("modmenu")) {
            class_310.method_1551().method_1507(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(parent));
        }
    }

    private static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : FabricLoader.getInstance().mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            // Each value is taken as a class name and built through its public no-argument
            // constructor. Fabric Loader also accepts Class::member references and object entries
            // that name an adapter, which this stub does not.
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                found.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return found;
    }
}
