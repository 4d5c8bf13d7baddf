// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

public class LanguageRegistry {
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final Map<String, String> strings = new HashMap<String, String>();

    public static LanguageRegistry instance() { return INSTANCE; }

    public void addStringLocalization(String key, String lang, String value) {
        strings.put(lang + ":" + key, value);
        Loader.registered("name " + key + " = " + value);
    }

    public String getStringLocalization(String key) { return strings.get("en_US:" + key); }
}
