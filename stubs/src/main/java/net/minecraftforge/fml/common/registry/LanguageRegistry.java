// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final Map<String, String> names = new HashMap<String, String>();

    public static LanguageRegistry instance() { return INSTANCE; }
    /**
     * Language ignored; Forge keeps a table per language.
     */
    public void addStringLocalization(String key, String lang, String value) { names.put(key, value); }
    public String getStringLocalization(String key) { return names.get(key); }
}
