// Bukkit API stand-in.
package org.bukkit;

public enum Material{
    AIR, SPONGE, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA
}
