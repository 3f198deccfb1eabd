// Stand-in for Fabric Loader: a java agent that reads each fabric.mod.json on the class path, starts Mixin with
// MixinServiceStandIn, adds the mods' mixin configs and transforms classes as they load; the game's start
// (startGame) calls the mods' entrypoints once.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final List<JsonObject> mods = new ArrayList<>();
    private EnvType envType;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // Only descriptors the system class loader can see are read, with no dependency resolution
        // or duplicate-id check as Fabric Loader does.
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                INSTANCE.mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        MixinBootstrap.init();
        for (JsonObject mod : INSTANCE.mods) {
            if (mod.has("mixins")) for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinServiceStandIn.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/") || name.startsWith("com/google/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would drop the error and load the class untransformed; a mixin that fails stops the game.
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** Called when the game starts; the first call fixes the side and runs the entrypoints, later calls do nothing. */
    public synchronized void startGame(EnvType side) {
        if (envType != null) return;
        envType = side;
        try {
            for (JsonObject mod : mods) {
                for (String entrypoint : entrypoints(mod, "main")) ((ModInitializer) instantiate(entrypoint)).onInitialize();
            }
            if (side == EnvType.CLIENT) for (JsonObject mod : mods) {
                for (String entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) instantiate(entrypoint)).onInitializeClient();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start an entrypoint", e);
        }
    }

    private static List<String> entrypoints(JsonObject mod, String name) {
        List<String> classes = new ArrayList<>();
        if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(name)) {
            // Entries are read as plain class names; Fabric Loader also accepts objects with an
            // adapter and a value, which make getAsString throw here.
            for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) classes.add(e.getAsString());
        }
        return classes;
    }

    private static Object instantiate(String className) throws ReflectiveOperationException {
        // Always makes a new instance through the no-argument constructor; Fabric Loader's
        // Class::member references would fail in Class.forName here.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public List<String> modIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : mods) ids.add(mod.get("id").getAsString());
        return ids;
    }

    @Override
    public EnvType getEnvironmentType() { return envType; }
}
