// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public interface Block{
    Material getType();
    void setType(Material type);
    int getX();
    int getY();
    int getZ();
    World getWorld();
    Location getLocation();
    boolean breakNaturally();
}
