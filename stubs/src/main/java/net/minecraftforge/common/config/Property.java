// Forge 1.8 stand-in.
package net.minecraftforge.common.config;

public class Property
{
    final String category, name, type;
    String value;
    public String comment;

    Property(String category, String name, String type, String value)
    {
        this.category = category;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public boolean getBoolean() { return Boolean.parseBoolean(value); }
    /**
     * Bad numbers throw here; Forge gives the default.
     */
    public int getInt() { return Integer.parseInt(value); }
}
