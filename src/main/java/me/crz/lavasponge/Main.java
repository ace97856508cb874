/*
 * Plugin entry point that fills in missing config keys with defaults, registers the sponge
 * listener and records whether both Factions and MassiveCore are enabled. Each getter reads its
 * key from the live config and falls back to a fixed value when the key is absent. The listener
 * copies some of these values when it is constructed, so registerConfig must run before the
 * listener is created.
 */
package me.crz.lavasponge;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    /**
     * The listener reads this at event time rather than copying it, so setting it after
     * registration still takes effect. It is true only when both plugins report enabled at this
     * point in startup.
     */
    public boolean factionsMcoreEnabled = false;

    @Override
    public void onEnable(){
        PluginManager pm = getServer().getPluginManager();
        registerConfig();
        pm.registerEvents(new SpongeListener(this), this);
        if (pm.isPluginEnabled("Factions") && pm.isPluginEnabled("MassiveCore")) {
            factionsMcoreEnabled = true;
        }
        new Metrics(this);
    }

    @Override
    public void onDisable(){

    }

    /**
     * Writes a default only for keys the file lacks, so values already set are kept; for example,
     * Radius becomes 3 only if it is absent.
     */
    private void registerConfig(){
        if(!getConfig().contains("Radius")){
            getConfig().set("Radius", 3);
        }
        if(!getConfig().contains("Water")){
            getConfig().set("Water", false);
        }
        if(!getConfig().contains("Lava")){
            getConfig().set("Lava", true);
        }
        if(!getConfig().contains("Flow")){
            getConfig().set("Flow", false);
        }
        if(!getConfig().contains("Insta-Break")){
            getConfig().set("Insta-Break", false);
        }
        if(!getConfig().contains("FactionOnly")){
            getConfig().set("FactionOnly", false);
        }
        if(!getConfig().contains("UUID")){
            getConfig().set("UUID", false);
        }
        if(!getConfig().contains("MCORE")){
            getConfig().set("MCORE", false);
        }
        saveConfig();
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public boolean getInstaBreak(){
        if(getConfig().contains("Insta-Break")){
            return getConfig().getBoolean("Insta-Break");
        }
        return false;
    }

    public boolean getFactionOnly(){
        if(getConfig().contains("FactionOnly")){
            return getConfig().getBoolean("FactionOnly");
        }
        return false;
    }

    public boolean getMCORE(){
        if(getConfig().contains("MCORE")){
            return getConfig().getBoolean("MCORE");
        }
        return false;
    }

    public boolean getUUID(){
        if(getConfig().contains("UUID")){
            return getConfig().getBoolean("UUID");
        }
        return false;
    }

    /**
     * Falls back to 1 when Radius is missing from the loaded config, which differs from the 3 that
     * registerConfig writes.
     */
    public int getRadius(){
        if(getConfig().contains("Radius")){
            return getConfig().getInt("Radius");
        }
        return 1;
    }

    public boolean getWater(){
        if(getConfig().contains("Water")){
            return getConfig().getBoolean("Water");
        }
        return false;
    }

    public boolean getLava(){
        if(getConfig().contains("Lava")){
            return getConfig().getBoolean("Lava");
        }
        return false;
    }

    public boolean getFlow(){
        if(getConfig().contains("Flow")){
            return getConfig().getBoolean("Flow");
        }
        return false;
    }

}
