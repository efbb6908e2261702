// Forge 1.8 stand-in.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A plain text file of categories, each holding lines like B:"name"=true, with a comment line above each. */
public class Configuration
{
    private static final Pattern LINE = Pattern.compile("\\s*[BI]:\"?([^\"=]+)\"?=(.*)");
    private final File file;
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        try
        {
            if (!file.exists()) return;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                Matcher m = LINE.matcher(line);
                if (m.matches()) values.put(m.group(1), m.group(2).trim());
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public Property get(String category, String key, boolean defaultValue)
    {
        return get(category, key, "B", String.valueOf(defaultValue));
    }

    public Property get(String category, String key, int defaultValue)
    {
        return get(category, key, "I", String.valueOf(defaultValue));
    }

    private Property get(String category, String key, String type, String defaultValue)
    {
        // Found by key alone, so one key in two categories shares a value, unlike Forge.
        Property property = new Property(category.toLowerCase(), key, type, values.containsKey(key) ? values.get(key) : defaultValue);
        properties.put(key, property);
        return property;
    }

    /**
     * Writes only properties fetched since load; Forge also keeps entries never asked for.
     */
    public void save()
    {
        Map<String, StringBuilder> categories = new TreeMap<String, StringBuilder>();
        for (Property p : properties.values())
        {
            if (!categories.containsKey(p.category)) categories.put(p.category, new StringBuilder());
            StringBuilder b = categories.get(p.category);
            if (p.comment != null) b.append("    # ").append(p.comment).append('\n');
            b.append("    ").append(p.type).append(":\"").append(p.name).append("\"=").append(p.value).append("\n\n");
        }
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, StringBuilder> e : categories.entrySet()) out.append(e.getKey()).append(" {\n").append(e.getValue()).append("}\n\n");
        try
        {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
