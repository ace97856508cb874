// MassiveCore Factions stand-in.
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;

public final class PS{
    final String chunk;

    private PS(Location l){ chunk = l.getWorld().getName() + " " + (l.getBlockX() >> 4) + " " + (l.getBlockZ() >> 4); }
    public static PS valueOf(Location location){ return new PS(location); }
    /**
     * Equality ignores block coordinates, unlike MassiveCore's PS.
     */
    public boolean equals(Object other){ return other instanceof PS && chunk.equals(((PS) other).chunk); }
    public int hashCode(){ return chunk.hashCode(); }
}
