// Stand-in for the game (Minecraft 1.6.4 with Forge and FML), not its code: only what the mod calls.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A config file of categories in braces, one "T:key=value" a line; a list is "S:key <" with one
 * value a line up to ">".
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_BLOCK = "block";
    public static final String CATEGORY_ITEM = "item";

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private final Map<String, String> types = new LinkedHashMap<String, String>();

    /**
     * Unlike Forge's Configuration, whose constructor loads the file at once, this one reads
     * nothing until load is called.
     */
    public Configuration(File file) { this.file = file; }

    public void load() {
        if (!file.exists()) { return; }
        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            String category = null;
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#") || line.isEmpty()) { continue; }
                if (line.endsWith("{")) { category = line.substring(0, line.length() - 1).trim(); continue; }
                if (line.equals("}")) { category = null; continue; }
                if (category == null || line.length() < 3 || line.charAt(1) != ':') { continue; }
                String key = line.substring(2, line.endsWith("<") ? line.length() - 1 : Math.max(line.indexOf('='), 2)).trim();
                types.put(category + "." + key, line.substring(0, 1));
                if (line.endsWith("<")) {
                    List<String> values = new ArrayList<String>();
                    String v;
                    while ((v = in.readLine()) != null && !v.trim().equals(">")) { values.add(v.trim()); }
                    put(category, key, values.toArray(new String[values.size()]), true);
                } else if (line.contains("=")) {
                    put(category, key, new String[] { line.substring(line.indexOf('=') + 1) }, false);
                }
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    public void save() {
        try {
            // Missing parent folders make this throw, while Forge's save creates them first.
            PrintWriter out = new PrintWriter(new FileWriter(file));
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
                out.println();
                out.println(c.getKey() + " {");
                for (Map.Entry<String, Property> p : c.getValue().entrySet()) {
                    String type = types.get(c.getKey() + "." + p.getKey());
                    if (p.getValue().isList) {
                        out.println("    " + type + ":" + p.getKey() + " <");
                        for (String v : p.getValue().values) { out.println("        " + v); }
                        out.println("     >");
                    } else {
                        out.println("    " + type + ":" + p.getKey() + "=" + p.getValue().values[0]);
                    }
                }
                out.println("}");
            }
            out.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }

    /**
     * Returns the stored or default id as it is; Forge's getBlock moves to a free block id when
     * that one is already taken.
     */
    public Property getBlock(String key, int defaultId) { return get(CATEGORY_BLOCK, key, defaultId); }

    public Property getItem(String key, int defaultId) { return get(CATEGORY_ITEM, key, defaultId); }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, new String[] { String.valueOf(defaultValue) }, "I", false);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, new String[] { String.valueOf(defaultValue) }, "B", false);
    }

    public Property get(String category, String key, String[] defaultValues) {
        return get(category, key, defaultValues, "S", true);
    }

    private Property get(String category, String key, String[] defaults, String type, boolean isList) {
        types.put(category + "." + key, type);
        Map<String, Property> c = categories.get(category);
        Property p = c == null ? null : c.get(key);
        return p != null ? p : put(category, key, defaults, isList);
    }

    private Property put(String category, String key, String[] values, boolean isList) {
        if (!categories.containsKey(category)) { categories.put(category, new LinkedHashMap<String, Property>()); }
        Property p = new Property(values, isList);
        categories.get(category).put(key, p);
        return p;
    }
}
