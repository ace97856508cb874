// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

public class PluginDescriptionFile{
    final Map<String, Object> values;

    /**
     * Required keys go unchecked here, unlike Bukkit.
     */
    public PluginDescriptionFile(InputStream stream){ values = new org.yaml.snakeyaml.Yaml().load(stream); }
    public String getName(){ return (String) values.get("name"); }
    public String getVersion(){ return String.valueOf(values.get("version")); }
    public String getMain(){ return (String) values.get("main"); }
}
