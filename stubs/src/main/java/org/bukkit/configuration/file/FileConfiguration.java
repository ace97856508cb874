// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class FileConfiguration{
    final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    FileConfigurationOptions options = new FileConfigurationOptions();

    public boolean contains(String path){ return get(path) != null; }
    public boolean isSet(String path){ return values.containsKey(path); }
    public void set(String path, Object value){ values.put(path, value); }
    public void addDefault(String path, Object value){ defaults.put(path, value); }
    Object get(String path){ return values.getOrDefault(path, defaults.get(path)); }
    public boolean getBoolean(String path){ return getBoolean(path, false); }
    public boolean getBoolean(String path, boolean def){ return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
    public int getInt(String path){ return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    /**
     * Non-strings throw ClassCastException here; Bukkit returns their toString().
     */
    public String getString(String path){ return (String) get(path); }
    public FileConfigurationOptions options(){ return options; }

    public void save(File file) throws IOException{
        Map<String, Object> out = new LinkedHashMap<>(options.copyDefaults ? defaults : values);
        out.putAll(values);
        String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (header + new org.yaml.snakeyaml.Yaml().dumpAsMap(out)).getBytes("UTF-8"));
    }
}
