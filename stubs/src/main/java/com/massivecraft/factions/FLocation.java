// FactionsUUID stand-in.
package com.massivecraft.factions;

import org.bukkit.Location;

public class FLocation{
    final String chunk;

    public FLocation(Location l){ chunk = l.getWorld().getName() + " " + (l.getBlockX() >> 4) + " " + (l.getBlockZ() >> 4); }
    public boolean equals(Object other){ return other instanceof FLocation && chunk.equals(((FLocation) other).chunk); }
    public int hashCode(){ return chunk.hashCode(); }
}
