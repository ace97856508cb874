// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

public class YamlConfiguration extends FileConfiguration{
    public YamlConfiguration(){ options = new YamlConfigurationOptions(); }
    public YamlConfigurationOptions options(){ return (YamlConfigurationOptions) options; }

    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration config = new YamlConfiguration();
        try(Reader in = new FileReader(file)){
            // Malformed YAML throws here; Bukkit logs it and loads nothing.
            Optional.ofNullable(new org.yaml.snakeyaml.Yaml().<Map<String, Object>>load(in)).ifPresent(config.values::putAll);
        }catch(IOException e){
            // A missing file leaves it empty.
        }
        return config;
    }
}
