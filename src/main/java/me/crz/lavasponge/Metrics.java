package me.crz.lavasponge;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics extends org.bstats.bukkit.Metrics{

    /** The id that bStats assigns to the plug-in. */
    private static final int BSTATS_ID = 0;

    public Metrics(JavaPlugin plugin){
        super(plugin, BSTATS_ID);
    }
}
