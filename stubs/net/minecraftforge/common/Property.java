// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraftforge.common;

public class Property {
    String[] values;
    final boolean isList;

    Property(String[] values, boolean isList) {
        this.values = values;
        this.isList = isList;
    }

    public int getInt() { return Integer.parseInt(values[0].trim()); }

    public boolean getBoolean(boolean defaultValue) {
        String v = values[0].trim();
        return v.equalsIgnoreCase("true") || (!v.equalsIgnoreCase("false") && defaultValue);
    }

    public String[] getStringList() { return values; }
}
