// Stand-in for Minecraft's MutableText. A translation key is
// looked up in assets/<mod id>/lang/en_us.json of every loaded mod, and stays the key when missing.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * Resolves keys from each loaded mod's en_us.json, read once on first use, later mods overriding
 * earlier ones, not from the game's selected language.
 */
public final class class_5250 implements class_2561 {
    private static Map<String, String> language;
    public final String key;
    public final Object[] args;
    private final boolean literal;
    public class_124 formatting;

    class_5250(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        if (literal) return key;
        String pattern = language().getOrDefault(key, key);
        if (args == null) return pattern;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
        return String.format(pattern, shown);
    }

    @Override
    public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String id : FabricLoaderImpl.INSTANCE.modIds()) {
                try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                    if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, String>>() {}.getType()));
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
