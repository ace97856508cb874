// Bukkit API stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions{
    public YamlConfigurationOptions copyDefaults(boolean value){ return (YamlConfigurationOptions) super.copyDefaults(value); }
    public YamlConfigurationOptions header(String value){ return (YamlConfigurationOptions) super.header(value); }
}
