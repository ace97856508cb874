// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin{
    Server server;
    PluginDescriptionFile description;
    File dataFolder;
    FileConfiguration config;
    boolean enabled;

    public final void enable(Server server, PluginDescriptionFile description, File dataFolder){
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        enabled = true;
        onEnable();
    }

    public final void disable(){ enabled = false; onDisable(); }

    public FileConfiguration getConfig(){
        // Reads only the data folder's config.yml; Bukkit also sets the jar's config.yml as
        // defaults.
        return config != null ? config : (config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")));
    }

    public void saveConfig(){
        try{
            getConfig().save(new File(dataFolder, "config.yml"));
        }catch(IOException e){
            // Bukkit logs save failures instead.
            throw new UncheckedIOException(e);
        }
    }

    public Server getServer(){ return server; }
    public Logger getLogger(){ return Logger.getLogger(description.getName()); }
    public File getDataFolder(){ return dataFolder; }
    public PluginDescriptionFile getDescription(){ return description; }
    public boolean isEnabled(){ return enabled; }
    public void onEnable(){}
    public void onDisable(){}
}
